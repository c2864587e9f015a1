// Stand-in for the pointerInput key of Compose's contextMenuGestures (shrunk): a.
package s;

public final class g_2 {
    private g_2() {}

    public static final Object a = new Object();
}
