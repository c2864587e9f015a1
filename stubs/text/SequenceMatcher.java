// Stand-in for androidx.core's TextDirectionHeuristicsCompat.TextDirectionAlgorithm under a renamed
// name: match is checkRtl (0 true, 1 false, 2 unknown).
package text;

public interface SequenceMatcher {
    int match(CharSequence text, int count);
}
