// Stand-in for material3's DropdownMenuItem in the form the tree calls (no defaults mask; the item is drawn enabled, as the user sees it): records a menu item with its text composed inside.
package androidx.compose.material3;

import androidx.activity.compose.ComposeHost;

/**
 * Modifier, icons, colors and padding go unrecorded; material3 draws them.
 */
public final class AndroidMenu_androidKt {
    @SuppressWarnings("unchecked")
    public static void DropdownMenuItem(Object text, Object onClick, Object modifier, Object leadingIcon, Object trailingIcon, boolean flag,
            Object colors, Object contentPadding, Object interaction, Object composer, int changed) {
        ComposeHost.Node node = ((androidx.compose.runtime.ComposerImpl) composer).element("MenuItem", text, null);
        node.onClick = (kotlin.jvm.functions.Function0<?>) onClick;
    }
}
