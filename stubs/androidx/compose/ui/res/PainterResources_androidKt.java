// Stand-in for Compose's painterResource (androidx.compose.ui.res.PainterResources_androidKt), in the
// form the tree calls for the app icon: a plain Painter value (g0.b_2); nothing is drawn.
package androidx.compose.ui.res;

public final class PainterResources_androidKt {
    private PainterResources_androidKt() {}

    /**
     * Takes no resource id and gives an empty painter; Compose's loads the drawable.
     */
    public static g0.b_2 painterResource(J.r_2 composer) { return new g0.b_2(); }
}
