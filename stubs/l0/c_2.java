// Stand-in for R8-merged statics (shrunk); the Compose member here is d, the cached Icons.Outlined.Info vector.
package l0;

public final class c_2 {
    public static h0.g_2 d;
}
