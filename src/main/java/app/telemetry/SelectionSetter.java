/*
 * Builds a semantics block for one selection handle. When run with a semantics receiver, it reads
 * the current offset from the offset provider. It then sets the selection-handle key to a
 * SelectionHandleInfo holding the start or end handle, that offset, an integer affinity code
 * chosen by the flag, and whether the offset is specified.
 */
package app.telemetry;

import telemetry.ui.TelemetryComposables;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.foundation.text.selection.SelectionHandlesKt;
import androidx.compose.foundation.text.selection.SelectionHandleInfo;

/** Publishes the selection range of one handle as a semantics property. */
public final class SelectionSetter extends Lambda implements Function1 {
    public final OffsetProvider offsetSource;
    public final boolean startSide;
    public final boolean affinityForward;

    public SelectionSetter(OffsetProvider offsetSource, boolean startSide, boolean affinityForward) {
        super(1);
        this.offsetSource = offsetSource;
        this.startSide = startSide;
        this.affinityForward = affinityForward;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.semantics.SemanticsPropertyReceiver scope = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) obj;
        // The offset is read each time the block runs, not at construction, so it reflects the
        // provider's position at that moment.
        long offset = this.offsetSource.provide();
        androidx.compose.ui.semantics.SemanticsPropertyKey textSelectionRange = SelectionHandlesKt.SelectionHandleInfoKey;
        androidx.compose.foundation.text.Handle selectionPoint = this.startSide ? androidx.compose.foundation.text.Handle.SelectionStart : androidx.compose.foundation.text.Handle.SelectionEnd;
        scope.set(textSelectionRange, new SelectionHandleInfo(
                selectionPoint, offset, this.affinityForward ? 1 : 3, TelemetryComposables.isSpecified(offset)));
        return kotlin.Unit.INSTANCE;
    }
}
