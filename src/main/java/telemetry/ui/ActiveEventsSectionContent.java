/*
 * Draws four status rows from values captured when the section was built; each row's flag picks
 * one of two colours.
 */
package telemetry.ui;

import drone.telemetry.HomeLocation;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/** Rows of the "Active CoT Events" section: which of the operator, UAS, home and SPI events have their data. */
public final class ActiveEventsSectionContent extends Lambda implements Function3 {
    public final boolean hasEvent, hasTelemetry;
    public final long cyan, amber, green, red;
    public final HomeLocation homeLocation;

    public ActiveEventsSectionContent(boolean hasEvent, long cyan, boolean hasTelemetry, long amber, long green, long red, HomeLocation homeLocation) {
        super(3);
        this.hasEvent = hasEvent;
        this.cyan = cyan;
        this.hasTelemetry = hasTelemetry;
        this.amber = amber;
        this.green = green;
        this.red = red;
        this.homeLocation = homeLocation;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        J.r_2 composer = (J.r_2) composerArg;
        TelemetryComposables.renderValueRow("Operator", this.hasEvent, this.hasEvent ? this.cyan : this.amber, null, composer, 0, 8);
        // UAS is the only row that turns red when its data is missing; Operator, Home and SPI fall
        // back to amber.
        TelemetryComposables.renderValueRow("UAS", this.hasTelemetry, this.hasTelemetry ? this.green : this.red, null, composer, 0, 8);
        // Home counts as active whenever homeLocation is non-null; its contents are not checked.
        TelemetryComposables.renderValueRow("Home", this.homeLocation != null, this.homeLocation != null ? this.green : this.amber, null, composer, 0, 8);
        // SPI has no flag of its own: it follows hasTelemetry, so it is shown active exactly when
        // UAS is.
        TelemetryComposables.renderValueRow("SPI", this.hasTelemetry, this.hasTelemetry ? this.green : this.amber, null, composer, 0, 8);
        return Unit.INSTANCE;
    }
}
