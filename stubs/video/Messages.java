// Stand-in: an R8-outlined Kotlin string-template step under the name video.Messages (describe).
// Only this member is here.
package video;

public final class Messages {
    private Messages() {}

    public static StringBuilder describe(int value, String prefix, String suffix) { return new StringBuilder(prefix).append(value).append(suffix); }
}
