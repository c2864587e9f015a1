// Stand-in for Compose's Color(argb) under a renamed name.
package color;

public final class ColorConversions {
    public static long toColor(long argb) { return graphics.G_2.d(argb); }
}
