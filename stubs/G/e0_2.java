// Stand-in for material3's Icon(imageVector, contentDescription, tint) (shrunk): records an Icon.
package G;

public final class e0_2 {
    /**
     * The image and tint are dropped; material3's Icon draws the image in that tint.
     */
    public static void a(h0.g_2 image, String contentDescription, long tint, J.r_2 composer, int changed) {
        ((androidx.compose.runtime.ComposerImpl) composer).element("Icon", null, null).description = contentDescription;
    }
}
