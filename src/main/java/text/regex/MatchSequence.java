/*
 * Sequence that holds the input, a start index, a limit and a next-match function; the iteration
 * itself lives in MatchIterator, which receives this object.
 */
package text.regex;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.sequences.Sequence;

import java.util.Iterator;

public final class MatchSequence implements Sequence {

    public final CharSequence input;

    public final int startIndex;

    public final int limit;

    public final Function2 nextMatcher;

    /**
     * The matcher is stored under its Function2 type, so iteration goes through invoke.
     */
    public MatchSequence(CharSequence charSequence, int startIndex, int limit, CommandListOverlay commandListOverlay) {
        Intrinsics.checkNotNullParameter(charSequence, "input");
        this.input = charSequence;
        this.startIndex = startIndex;
        this.limit = limit;
        this.nextMatcher = commandListOverlay;
    }

    @Override
    public final Iterator iterator() {
        // Each call hands back a new MatchIterator bound to this object rather than a shared one.
        return new MatchIterator(this);
    }
}
