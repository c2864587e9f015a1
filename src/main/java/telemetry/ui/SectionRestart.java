/*
 * Stores renderSection's title, content and flags, so the section can be drawn again later with
 * the same inputs.
 */
package telemetry.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** Restart lambda of TelemetryComposables.renderSection (kind 9): draws the section again with its captured title and content. */
public final class SectionRestart extends Lambda implements Function2 {
    public final int changed;
    public final int kind;
    public final String title;
    public final R.a_2 content;

    public SectionRestart(int changed, int kind, String title, R.a_2 content) {
        super(2);
        this.changed = changed;
        this.kind = kind;
        this.title = title;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // invoke's own changed argument is ignored: the captured flags, with bit 0 set (e.g. 8
        // becomes 9), go through J.d_2.V.
        TelemetryComposables.renderSection(this.title, this.content, (J.r_2) composer, J.d_2.V(this.changed | 1));
        return Unit.INSTANCE;
    }
}
