// Stand-in for androidx.core's TextDirectionHeuristicsCompat, with its TextDirectionAlgorithm in the
// form the tree calls: checkRtl (0 true, 1 false, 2 unknown).
package androidx.core.text;

public final class TextDirectionHeuristicsCompat {
    private TextDirectionHeuristicsCompat() {}

    public interface TextDirectionAlgorithm {
        /**
         * androidx's checkRtl also takes a start offset (text, start, count); this one has none.
         */
        int checkRtl(CharSequence text, int count);
    }
}
