// Stand-in for merged material3 statics (shrunk): b Button, f OutlinedButton, g TextButton (their $default forms: bit 2 of defaults means enabled is left at true), c Card, h CardDefaults.cardColors, i CardDefaults.cardElevation.
package G;

import androidx.activity.compose.ComposeHost;
import androidx.compose.foundation.layout.ScopeInstance;
import androidx.compose.runtime.ComposerImpl;

public final class D0_2 {
    public static void b(Object onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border,
            Object padding, Object interaction, Object content, Object composer, int changed, int defaults) {
        // Only onClick, enabled and content reach the node; material3's Button also applies the
        // modifier, shape, colours, elevation, border and padding.
        button("Button", onClick, (defaults & 4) != 0 || enabled, content, composer);
    }

    public static void f(Object onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border,
            Object padding, Object interaction, Object content, Object composer, int changed, int defaults) {
        button("OutlinedButton", onClick, (defaults & 4) != 0 || enabled, content, composer);
    }

    public static void g(Object onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border,
            Object padding, Object interaction, Object content, Object composer, int changed, int defaults) {
        button("TextButton", onClick, (defaults & 4) != 0 || enabled, content, composer);
    }

    @SuppressWarnings("unchecked")
    public static void button(String kind, Object onClick, boolean enabled, Object content, Object composer) {
        ComposeHost.Node node = ((ComposerImpl) composer).element(kind, content, ScopeInstance.INSTANCE);
        node.onClick = (kotlin.jvm.functions.Function0<?>) onClick;
        node.enabled = enabled;
    }

    public static void c(Object modifier, Object shape, Object colors, Object elevation, Object border, Object content, Object composer, int changed, int defaults) {
        ((ComposerImpl) composer).element("Card", content, ScopeInstance.INSTANCE);
    }

    public static B_2 h(long containerColor, J.r_2 composer, int changed) { return new B_2(containerColor); }

    /**
     * Returns a Float, while material3's cardElevation returns a CardElevation.
     */
    public static Float i(int elevationDp, int defaults) { return (float) elevationDp; }
}
