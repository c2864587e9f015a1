/*
 * Surface hands content to G.R0_2.a together with a fixed set of other arguments.
 */
package theme;

/** The app's theme wrapper: its content on a full-screen surface (light, fixed colours as the callers ask). */
public final class ComposeKit {
    private ComposeKit() {}

    public static final void Surface(boolean darkTheme, boolean dynamicColor, R.a_2 content, J.r_2 composer, int changed) {
        G.R0_2.a(null, null, 0L, 0L, 2, 0.0f, null, content, composer, 12607488, 111);
    }
}
