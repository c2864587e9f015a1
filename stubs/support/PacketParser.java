// Stand-in for Compose's n.sp under a renamed name.
package support;

public final class PacketParser {
    public static long sp(int n) { return a.a_2.K(n); }
}
