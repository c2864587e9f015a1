// Stand-in for Compose's Spacer, in the (composer, modifier) form the tree calls: empty space, which
// the stand-in does not record.
package androidx.compose.foundation.layout;

public final class SpacerKt {
    private SpacerKt() {}

    public static void Spacer(Object composer, Object modifier) {}
}
