// Stand-in for Compose's Offset; the same value as b0.c_2, its shrunk name.
package androidx.compose.ui.geometry;

public final class Offset extends b0.c_2 {
    public final long packedValue;

    public Offset(long packedValue) {
        super(packedValue);
        this.packedValue = packedValue;
    }
}
