// Stand-in: the iterator of kotlin.text.DelimitedRangesSequence under the name
// text.regex.MatchIterator; hands on to the real (package-private) sequence, reached by
// reflection, over the same input, start, limit and delimiter finder.
package text.regex;

import java.util.Iterator;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;

public final class MatchIterator implements Iterator {
    private final Iterator it;

    public MatchIterator(MatchSequence seq) {
        try {
            java.lang.reflect.Constructor c = Class.forName("kotlin.text.DelimitedRangesSequence")
                    .getDeclaredConstructor(CharSequence.class, int.class, int.class, Function2.class);
            c.setAccessible(true);
            this.it = ((Sequence) c.newInstance(seq.input, seq.startIndex, seq.limit, seq.nextMatcher)).iterator();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override public boolean hasNext() { return it.hasNext(); }
    @Override public Object next() { return it.next(); }
}
