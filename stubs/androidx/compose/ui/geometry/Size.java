// Stand-in for Compose's Size: a plain value (width and height floats packed in a long).
package androidx.compose.ui.geometry;

public final class Size {
    public final long packedValue;

    public Size(long packedValue) { this.packedValue = packedValue; }

    @Override public boolean equals(Object o) { return o instanceof Size && ((Size) o).packedValue == packedValue; }
    @Override public int hashCode() { return Long.hashCode(packedValue); }
}
