// Stand-in for AppCompat's TintTypedArray, with the members the tree calls (shrunk): c the wrapped
// TypedArray, h getColorStateList.
package androidx.appcompat.widget;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;

/**
 * h reads the list straight from c, skipping the AppCompatResources lookup AppCompat uses.
 */
public final class TintTypedArray {
    public final TypedArray c;

    public TintTypedArray(TypedArray array) { this.c = array; }

    public ColorStateList h(int index) { return c.getColorStateList(index); }
}
