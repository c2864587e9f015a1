// Stand-in for material3's DropdownMenuItem under a renamed name, in the form the tree calls.
package material;

public final class DropdownMenuImpl {
    public static void item(Object text, Object onClick, Object modifier, Object leadingIcon, Object trailingIcon, boolean flag,
            Object colors, Object contentPadding, Object interaction, Object composer, int changed) {
        androidx.compose.material3.AndroidMenu_androidKt.DropdownMenuItem(text, onClick, modifier, leadingIcon, trailingIcon, flag, colors, contentPadding, interaction, composer, changed);
    }
}
