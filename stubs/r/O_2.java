// Stand-in for Image's MeasurePolicy (shrunk): a. Nothing is measured; the host records the node as an Image.
package r;

public final class O_2 implements r0.G_2 {
    public static final O_2 a = new O_2();

    @Override public String toString() { return "Image"; }
}
