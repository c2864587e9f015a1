// Stand-in for AppCompatResources (shrunk): a the lock object, a(Context, int) getDrawable.
package h;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class a_2 {
    public static final Object a = new Object();

    private a_2() {}

    /**
     * This goes straight to Context.getDrawable rather than through AppCompat's resource manager.
     */
    public static Drawable a(Context context, int resId) { return context.getDrawable(resId); }
}
