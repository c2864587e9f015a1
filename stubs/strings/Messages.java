// Stand-in: R8-outlined Kotlin string-template steps under the name strings.Messages.
package strings;

public final class Messages {
    private Messages() {}

    public static String concat(String a, String b) { return a.concat(b); }
    public static String appendIntText(StringBuilder sb, int value, String end) { return sb.append(value).append(end).toString(); }
    public static String appendIntChar(StringBuilder sb, int value, char end) { return sb.append(value).append(end).toString(); }
}
