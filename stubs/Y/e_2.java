// Stand-in for Compose's InlineClassHelper throw helpers (shrunk): B throwIllegalArgumentException,
// C throwIllegalStateException. Only these members are here, and n, the app's device label (maker
// and model), which R8 merged into the same class.
package Y;

import android.content.Context;
import android.os.Build;

public final class e_2 {
    private e_2() {}

    public static void B(String message) { throw new IllegalArgumentException(message); }
    public static void C(String message) { throw new IllegalStateException(message); }
    public static String n(Context context) { return Build.MANUFACTURER + " " + Build.MODEL; }
}
