// Stand-in for Compose's Offset under a renamed name; the same value as b0.c_2.
package geometry;

public final class Offset extends b0.c_2 {
    public final long packedValue;

    public Offset(long packedValue) {
        super(packedValue);
        this.packedValue = packedValue;
    }
}
