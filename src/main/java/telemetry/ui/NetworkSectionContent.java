/*
 * Draws the section's rows from values captured at build time, except the destination, which is
 * read from profileState on every draw.
 */
package telemetry.ui;

import app.drone.AtakSaEvent;
import app.drone.DroneProfile;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;

/** Rows of the "CoT → Network" section: this device, its IPv4 addresses, where the last SA came from and where CoT goes. */
public final class NetworkSectionContent extends Lambda implements Function3 {
    public final String deviceLabel;
    public final long green, amber;
    public final List addresses;
    public final boolean hasEvent;
    public final AtakSaEvent lastEvent;
    public final J.Z0_2 profileState;

    public NetworkSectionContent(String deviceLabel, long green, long amber, List addresses, boolean hasEvent, AtakSaEvent lastEvent, J.Z0_2 profileState) {
        super(3);
        this.deviceLabel = deviceLabel;
        this.green = green;
        this.amber = amber;
        this.addresses = addresses;
        this.hasEvent = hasEvent;
        this.lastEvent = lastEvent;
        this.profileState = profileState;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        J.r_2 composer = (J.r_2) composerArg;
        TelemetryComposables.renderLabeledText("Device", this.deviceLabel, 0L, composer, 6, 4);
        // With no addresses a single amber "IPv4: none" row stands in; otherwise each element must
        // be a Pair of two Strings, its first as the label and its second as the value, drawn
        // green.
        if (this.addresses.isEmpty()) {
            TelemetryComposables.renderLabeledText("IPv4", "none", this.amber, composer, 6, 0);
        }
        for (Object o : this.addresses) {
            Pair pair = (Pair) o;
            TelemetryComposables.renderLabeledText((String) pair.getFirst(), (String) pair.getSecond(), this.green, composer, 6, 0);
        }
        // lastEvent is dereferenced only when hasEvent is true, so it may be null otherwise.
        TelemetryComposables.renderLabeledText("SA from", this.hasEvent ? this.lastEvent.endpoint : "none", this.hasEvent ? this.green : this.amber, composer, 6, 0);
        DroneProfile profile = (DroneProfile) this.profileState.getValue();
        // Reading profileState here means a changed profile shows on the next draw; the row reads
        // host:port followed by the transport in parentheses.
        TelemetryComposables.renderLabeledText("CoT dest", profile.cotHost + ":" + profile.cotPort + " (" + profile.transport + ")", 0L, composer, 6, 4);
        return Unit.INSTANCE;
    }
}
