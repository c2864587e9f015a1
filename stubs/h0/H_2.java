// Stand-in for Compose's PathFillType (shrunk): a NonZero.
package h0;

public final class H_2 {
    public static final int a = 0;
}
