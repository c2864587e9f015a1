// Stand-in: kotlin.sequences.TransformingSequence under the name sequences.MappedSequence; hands on
// to SequencesKt.map.
package sequences;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class MappedSequence implements Sequence {
    private final Sequence mapped;

    public MappedSequence(int kind, Function1 transformer, Sequence sequence) { this.mapped = SequencesKt.map(sequence, transformer); }

    @Override public Iterator iterator() { return mapped.iterator(); }
}
