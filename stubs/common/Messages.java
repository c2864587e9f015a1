// Stand-in: an R8-outlined Kotlin string-template step under the name common.Messages.
package common;

public final class Messages {
    private Messages() {}

    public static StringBuilder appendValues(StringBuilder sb, int value, String a, String b, String c) { return sb.append(value).append(a).append(b).append(c); }
}
