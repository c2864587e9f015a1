// Stand-in for Compose's Modifier combination (then) under a renamed name.
package ui;

public final class Modifiers {
    public static Modifier combine(Object modifier, Object other) { return androidx.compose.ui.ModifierChain.of(modifier, String.valueOf(other)); }
}
