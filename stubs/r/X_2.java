// Stand-in for an R8-outlined string concatenation (shrunk): b gives first + a + second + b.
package r;

public final class X_2 {
    private X_2() {}

    public static String b(int a, int b, String first, String second) { return first + a + second + b; }
}
