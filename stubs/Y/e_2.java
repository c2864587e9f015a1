// Stand-in for Compose's InlineClassHelper throw helpers (shrunk): B throwIllegalArgumentException,
// C throwIllegalStateException. Only these members are here.
package Y;

public final class e_2 {
    private e_2() {}

    public static void B(String message) { throw new IllegalArgumentException(message); }
    public static void C(String message) { throw new IllegalStateException(message); }
}
