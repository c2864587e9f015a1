// Stand-in: R8-outlined Kotlin data-class helpers under the shrunk name B1.d_2: e = a hashCode
// step, j = a toString step. Only these members are here.
package B1;

public final class d_2 {
    private d_2() {}

    public static int e(int hash, int multiplier, String value) { return (hash + value.hashCode()) * multiplier; }
    public static String j(StringBuilder sb, double value, String end) { return sb.append(value).append(end).toString(); }
}
