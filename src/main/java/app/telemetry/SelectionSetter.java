package app.telemetry;

import telemetry.ui.TelemetryComposables;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Publishes the selection range of one handle as a semantics property. */
public final class SelectionSetter extends Lambda implements Function1 {
    public final OffsetSource offsetSource;
    public final boolean startSide;
    public final boolean affinityForward;

    public SelectionSetter(OffsetSource offsetSource, boolean startSide, boolean affinityForward) {
        super(1);
        this.offsetSource = offsetSource;
        this.startSide = startSide;
        this.affinityForward = affinityForward;
    }

    @Override
    public final Object invoke(Object obj) {
        semantics.SemanticsScope scope = (semantics.SemanticsScope) obj;
        // The offset is read on every invoke, so each semantics update carries the current value.
        long offset = this.offsetSource.offset();
        semantics.SemanticsKey textSelectionRange = Semantics.TEXT_SELECTION_RANGE;
        // A start-side handle reports SelectionStart and an end-side handle reports SelectionEnd.
        selection.SelectionPoint selectionPoint = this.startSide ? selection.SelectionPoint.SelectionStart : selection.SelectionPoint.SelectionEnd;
        // Affinity is passed as 1 when forward and 3 otherwise. The last argument records whether
        // the offset is specified.
        scope.set(textSelectionRange, new SelectionRange(
                selectionPoint, offset, this.affinityForward ? 1 : 3, TelemetryComposables.isSpecified(offset)));
        return kotlin.Unit.INSTANCE;
    }
}
