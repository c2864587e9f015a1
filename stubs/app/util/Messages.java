// Stand-in: an R8-outlined Kotlin string-template step under the name app.util.Messages.
package app.util;

public final class Messages {
    private Messages() {}

    public static StringBuilder build(int value, String prefix, String suffix) { return new StringBuilder(prefix).append(value).append(suffix); }
}
