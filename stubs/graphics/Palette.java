// Stand-in for Compose colour constants under a renamed name: caption grey, title colour, and defaultColor (Unspecified, so button colours fall back to their defaults).
package graphics;

public final class Palette {
    public static final long captionColor = c0.r_2.c, titleColor = c0.r_2.h, defaultColor = c0.r_2.h;
}
