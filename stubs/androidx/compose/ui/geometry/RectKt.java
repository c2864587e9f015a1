// Stand-in for Compose's Rect(offset, size) (androidx.compose.ui.geometry.RectKt), as a platform
// RectF: offset and size are packed as Offset and Size pack them (x / width high).
package androidx.compose.ui.geometry;

import android.graphics.RectF;

public final class RectKt {
    private RectKt() {}

    public static RectF Rect(long offset, long size) {
        float x = Float.intBitsToFloat((int) (offset >> 32)), y = Float.intBitsToFloat((int) offset);
        return new RectF(x, y, x + Float.intBitsToFloat((int) (size >> 32)), y + Float.intBitsToFloat((int) size));
    }
}
