/*
 * Card body that draws the captured title, then runs the captured content in the same scope and
 * composer.
 */
package telemetry.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/** Card body of TelemetryComposables.renderSection: the section title, then the section's content. */
public final class SectionCardContent extends Lambda implements Function3 {
    public final int dirty;
    public final int variant;
    public final R.a_2 content;
    public final String title;

    public SectionCardContent(int dirty, int variant, R.a_2 content, String title) {
        super(3);
        this.dirty = dirty;
        this.variant = variant;
        this.content = content;
        this.title = title;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        J.r_2 composer = (J.r_2) composerArg;
        // The title uses the same H0.k_2.l argument as the diagnostics header's title, with
        // a.a_2.K(15) in place of K(16).
        G.r1_2.b(this.title, null, 0L, a.a_2.K(15), null, H0.k_2.l, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058);
        // The content always receives changed 6, whatever flags this lambda itself was called
        // with.
        this.content.invoke(scope, composer, Integer.valueOf(6));
        return Unit.INSTANCE;
    }
}
