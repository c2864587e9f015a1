/*
 * Draws five rows from counts and flags captured when the section was built; colours mark a
 * missing listener or missing events.
 */
package telemetry.ui;

import app.drone.AtakSaEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/** Rows of the "ATAK / Operator SA Listener" section: listening, device, TCP clients, events received and the last SA. */
public final class SaListenerSectionContent extends Lambda implements Function3 {
    public final boolean listening;
    public final long green, red, cyan, amber;
    public final String deviceLabel;
    public final int activeCount, receivedCount;
    public final boolean hasEvent;
    public final AtakSaEvent lastEvent;

    public SaListenerSectionContent(boolean listening, long green, long red, String deviceLabel, int activeCount, long cyan, int receivedCount, long amber, boolean hasEvent, AtakSaEvent lastEvent) {
        super(3);
        this.listening = listening;
        this.green = green;
        this.red = red;
        this.deviceLabel = deviceLabel;
        this.activeCount = activeCount;
        this.cyan = cyan;
        this.receivedCount = receivedCount;
        this.amber = amber;
        this.hasEvent = hasEvent;
        this.lastEvent = lastEvent;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        J.r_2 composer = (J.r_2) composerArg;
        // Listening is the only row that can turn red: false shows red, true green.
        TelemetryComposables.renderValueRow("Listening", this.listening, this.listening ? this.green : this.red, null, composer, 0, 8);
        TelemetryComposables.renderLabeledText("Device", this.deviceLabel, 0L, composer, 6, 4);
        TelemetryComposables.renderLabeledText("TCP clients", String.valueOf(this.activeCount), this.cyan, composer, 6, 0);
        // The counter shows amber at 0 and cyan from the first event on; the TCP client count
        // above is cyan even at 0.
        TelemetryComposables.renderLabeledText("Events received", String.valueOf(this.receivedCount), this.receivedCount > 0 ? this.cyan : this.amber, composer, 6, 0);
        // e is dereferenced only when hasEvent is true, so lastEvent may be null otherwise;
        // callsign c and uid u at lat 1.5, lon 2.5 read "c (u) 1.5, 2.5".
        AtakSaEvent e = this.lastEvent;
        TelemetryComposables.renderLabeledText("Last SA", this.hasEvent ? e.callsign + " (" + e.uid + ") " + e.lat + ", " + e.lon : "none", this.hasEvent ? this.cyan : this.amber, composer, 6, 0);
        return Unit.INSTANCE;
    }
}
