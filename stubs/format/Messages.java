// Stand-in: an R8-outlined Kotlin data-class toString step under the name format.Messages.
package format;

public final class Messages {
    private Messages() {}

    public static String finish(StringBuilder sb, float value, char end) { return sb.append(value).append(end).toString(); }
}
