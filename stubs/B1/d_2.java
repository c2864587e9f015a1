// Stand-in: R8 outlines under the shrunk name B1.d_2: e = a Kotlin data-class hashCode step, j = a
// toString step, o = the Compose node-emission outline (remember the compound key hash and set it
// on the node). Only these members are here.
package B1;

public final class d_2 {
    private d_2() {}

    public static int e(int hash, int multiplier, String value) { return (hash + value.hashCode()) * multiplier; }
    public static String j(StringBuilder sb, double value, String end) { return sb.append(value).append(end).toString(); }

    public static void o(int hash, J.r_2 composer, int key, t0.d_2 setter) {
        composer.I(); // callers skip reading the slot while inserting (always, here): take it now
        composer.b0(hash);
        ((androidx.compose.runtime.ComposerImpl) composer).apply(setter, key);
    }
}
