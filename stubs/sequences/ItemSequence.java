// Stand-in: kotlin.sequences.Sequence under the name sequences.ItemSequence.
package sequences;

import kotlin.sequences.Sequence;

public interface ItemSequence extends Sequence {
}
