// Stand-in for Compose's SolidColor (shrunk): a plain value.
package graphics;

public final class M_2 extends Brush {
    public final long color;

    public M_2(long color) { this.color = color; }
}
