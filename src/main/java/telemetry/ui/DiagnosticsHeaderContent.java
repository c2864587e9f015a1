/*
 * Two text lines drawn from values captured when the header was built.
 */
package telemetry.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** Surface content heading the CoT/ATAK diagnostics panel, saying whether an operator SA has been received. */
public final class DiagnosticsHeaderContent extends Lambda implements Function2 {
    public final long cyan;
    public final long blue;
    public final boolean hasEvent;

    public DiagnosticsHeaderContent(long cyan, long blue, boolean hasEvent) {
        super(2);
        this.cyan = cyan;
        this.blue = blue;
        this.hasEvent = hasEvent;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        J.r_2 composer = (J.r_2) composerArg;
        // The title is blue whatever hasEvent holds.
        G.r1_2.b("CoT / ATAK diagnostics", null, this.blue, a.a_2.K(16), null, H0.k_2.l, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058);
        // Blue also serves the waiting message, so only a received SA shows in cyan; with hasEvent
        // false the line reads "No operator SA yet" in blue.
        G.r1_2.b(this.hasEvent ? "Operator SA received" : "No operator SA yet", null, this.hasEvent ? this.cyan : this.blue, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
        return Unit.INSTANCE;
    }
}
