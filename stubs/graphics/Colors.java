// Stand-in for Compose's Color(argb) under a renamed name; FOREGROUND, the default text colour (Unspecified).
package graphics;

public final class Colors {
    public static final long FOREGROUND = c0.r_2.h;

    public static long of(long argb) { return G_2.d(argb); }
}
