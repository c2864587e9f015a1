// Stand-in for androidx.core's IntentCompat (served only as an AAR): getSerializableExtra hands on to
// the framework's Intent, with the typed lookup from API 34 and a class check before it, as androidx does.
package androidx.core.content;

import android.content.Intent;
import android.os.Build;
import java.io.Serializable;

/**
 * androidx's FontInfo keeps these four, plus a result code, as private final fields read through
 * getters; here they are public, writable and have no result code.
 */
public final class IntentCompat {
    private IntentCompat() {}

    public static <T extends Serializable> T getSerializableExtra(Intent in, String name, Class<T> clazz) {
        if (Build.VERSION.SDK_INT >= 34) return in.getSerializableExtra(name, clazz);
        Serializable extra = in.getSerializableExtra(name);
        return clazz.isInstance(extra) ? clazz.cast(extra) : null;
    }
}
