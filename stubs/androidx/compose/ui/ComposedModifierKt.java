// Stand-in for Compose's materializeModifier (androidx.compose.ui.ComposedModifierKt): the stand-in's
// modifiers are plain, so they come back as they are.
package androidx.compose.ui;

public final class ComposedModifierKt {
    private ComposedModifierKt() {}

    public static Modifier materializeModifier(Object composer, Object modifier) { return (Modifier) V.a_2.d(null, modifier); }
}
