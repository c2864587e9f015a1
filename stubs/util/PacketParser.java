// Stand-in for an R8-merged statics class (shrunk); its Compose members are sp and themeColor, both n.sp (themeColor fills Text's fontSize slot).
package util;

public final class PacketParser {
    public static long sp(int n) { return a.a_2.K(n); }
    public static long themeColor(int n) { return a.a_2.K(n); }
}
