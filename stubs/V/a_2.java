// Stand-in for Compose's materializeModifier (shrunk): the stand-in's modifiers are plain, so they come back as they are.
package V;

public final class a_2 {
    public static q_2 d(J.r_2 composer, Object modifier) { return androidx.compose.ui.ModifierChain.of(modifier, "materialized"); }
}
