// Stand-in for Compose's ComposablesKt: invalidApplier, thrown when a node is emitted under another applier.
package androidx.compose.runtime;

public final class ComposablesKt {
    private ComposablesKt() {}

    public static void invalidApplier() { J.d_2.H(); }
}
