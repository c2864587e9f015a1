// Stand-in for material3's CardColors (shrunk): a plain value.
package G;

public final class B_2 {
    public final long containerColor;

    public B_2(long containerColor) { this.containerColor = containerColor; }
}
