// Stand-in for Compose's LookaheadCapablePlaceable (shrunk): u0 child, y0 the measure result (b its
// alignment lines), c0 an alignment line's position, C0 replace, A0 position; n_3 / o
// isPlacingForAlignment. The stand-in measures and places nothing, so nothing extends it.
package t0;

import java.util.Map;

public abstract class L_2 {
    /** Compose's MeasureResult: b gives the alignment lines. */
    public interface MeasureResult {
        Map b();
    }

    public boolean n_3, o;

    public abstract L_2 u0();
    public abstract MeasureResult y0();
    public abstract int c0(r0.m_2 line);
    public abstract void C0();
    public abstract long A0();
}
