// Stand-in: an R8-outlined Kotlin data-class toString step under the name text.Messages.
package text;

public final class Messages {
    private Messages() {}

    public static String appendTail(StringBuilder sb, int value, char end) { return sb.append(value).append(end).toString(); }
}
