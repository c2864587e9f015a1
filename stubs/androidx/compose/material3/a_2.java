// Stand-in for material3's Switch (shrunk, $default form: bit 4 of defaults means enabled is left at true): records checked and onCheckedChange.
package androidx.compose.material3;

import androidx.activity.compose.ComposeHost;

public final class a_2 {
    /**
     * Modifier, thumbContent, colors and the interaction source are ignored here, unlike Material
     * 3's Switch, which uses them to draw and style the switch.
     */
    @SuppressWarnings("unchecked")
    public static void a(boolean checked, Object onCheckedChange, Object modifier, Object thumbContent, boolean enabled, Object colors,
            Object interaction, Object composer, int changed, int defaults) {
        ComposeHost.Node node = ((androidx.compose.runtime.ComposerImpl) composer).element("Switch", null, null);
        node.checked = checked;
        node.onChange = (kotlin.jvm.functions.Function1<Object, ?>) onCheckedChange;
        node.enabled = (defaults & 16) != 0 || enabled;
    }
}
