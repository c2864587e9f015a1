// Stand-in for the magnifier onSizeChanged lambda of Compose's text selection (kind 1; a lambda, so
// it has no name of its own): the measured IntSize (packed, width high) turned into dp and written to the size state.
package androidx.compose.foundation.text.selection;

import kotlin.jvm.functions.Function1;

public final class HandleSizeUpdater implements Function1 {
    public final androidx.compose.ui.unit.DensityImpl density;
    public final J.f0_2 size;
    public final int kind;

    public HandleSizeUpdater(androidx.compose.ui.unit.DensityImpl density, J.f0_2 size, int kind) {
        this.density = density;
        this.size = size;
        this.kind = kind;
    }

    @Override public Object invoke(Object intSize) {
        long s = (Long) intSize;
        float w = (int) (s >> 32) / density.density, h = (int) s / density.density;
        size.setValue(new androidx.compose.ui.geometry.Size(((long) Float.floatToRawIntBits(w) << 32) | (Float.floatToRawIntBits(h) & 0xFFFFFFFFL)));
        return kotlin.Unit.INSTANCE;
    }
}
