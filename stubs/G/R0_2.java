// Stand-in for material3's Surface (shrunk): records a Surface holding its content.
package G;

public final class R0_2 {
    /**
     * Colour, shape, elevations and border are dropped, though material3's Surface draws them.
     */
    public static void a(Object modifier, Object shape, long color, long contentColor, float tonalElevation, float shadowElevation, Object border,
            Object content, Object composer, int changed, int defaults) {
        ((androidx.compose.runtime.ComposerImpl) composer).element("Surface", content, null);
    }
}
