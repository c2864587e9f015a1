/*
 * Provides one three-argument function whose behaviour is fixed by the kind given at construction,
 * with a single captured object cast to whatever that kind expects. Kinds 0, 1 and the default
 * kind return modifiers built inside a composer group, remembering helper objects that are rebuilt
 * only when their keys change. Kinds 2 to 8 emit text rows from the captured record and skip the
 * work when the composer allows it. The default kind keeps a mutable size cache and wraps it in a
 * new kind 10 instance, whose measure step later reads the cached minimum size.
 */
package app.telemetry;

import java.util.Arrays;
import androidx.compose.runtime.State;
import telemetry.ui.TelemetryComposables;
import widgets.AnimationSpecs;
import widgets.DpRange;
import widgets.StateConsumer;
import androidx.compose.material3.TextKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.HandlePositionProvider;
import androidx.compose.foundation.text.selection.HandleSizeUpdater;
import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.foundation.text.selection.HandleModifier;

/**
 * Three-argument lambdas selected by kind: modifier factories, the contents of the
 * telemetry cards and the measure block of the text layout modifier.
 */
public final class TelemetryContent extends Lambda implements Function3 {
    /**
     * Chooses the branch of invoke: values 0 through 10 have their own case, and any other value
     * runs the default modifier branch, which itself creates kind 10 instances.
     */
    public final int kind;
    /**
     * Cast per kind to a handle state, DpRange, Tier, telemetry record, consumer, TextFieldSize or
     * TextStyle, so the object must match the kind it is built with.
     */
    public final Object state;

    /**
     * Arity 3 is passed to Lambda to match Function3. The state is stored without a type check, so
     * a mismatch with the kind only fails as a ClassCastException when invoke runs.
     */
    public TelemetryContent(int kind, Object state) {
        super(3);
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int i = this.kind;
        // Font synthesis used when the span style does not set one.
        int defaultSynthesis = 1;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object captured = this.state;
        // Each remembered slot below is rebuilt when it equals this value or when its key has
        // changed, so the first composition always builds it.
        J.Z_2 empty = J.m_2.a;
        switch (i) {
            case 0:
                // Kind 0: p1 is the modifier being extended and p2 the composer; p3 is unboxed but
                // its value is not used.
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) p1;
                androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) p2;
                ((Number) p3).intValue();
                // Every startGroup in the modifier branches is matched by composer.end(false)
                // before returning, which keeps the composer's group stack balanced.
                composer.startGroup(1980580247);
                androidx.compose.ui.unit.DensityImpl density = (androidx.compose.ui.unit.DensityImpl) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.LocalDensity);
                Object mutableStateOf = composer.rememberedValue();
                if (mutableStateOf == empty) {
                    // The remembered size state starts at Size(0L) and uses neverEqualPolicy, so
                    // every write notifies readers even when the new size equals the old one. It
                    // is created only on first composition and shared by the two helpers below.
                    mutableStateOf = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new androidx.compose.ui.geometry.Size(0L), androidx.compose.runtime.SnapshotStateKt.neverEqualPolicy());
                    composer.updateRememberedValue(mutableStateOf);
                }
                J.f0_2 mutableBoolState = (J.f0_2) mutableStateOf;
                TextFieldSelectionManager handleState = (TextFieldSelectionManager) captured;
                boolean handleChanged = composer.changedInstance(handleState);
                Object positionProvider = composer.rememberedValue();
                // The position provider is recreated when a different selection manager instance
                // arrives, so it never keeps reading an earlier manager; otherwise the remembered
                // one is reused.
                if (handleChanged || positionProvider == empty) {
                    positionProvider = new HandlePositionProvider(0, handleState, mutableBoolState);
                    composer.updateRememberedValue(positionProvider);
                }
                kotlin.jvm.functions.Function0 function0Contract = (kotlin.jvm.functions.Function0) positionProvider;
                boolean densityChanged = composer.changed(density);
                Object sizeUpdater = composer.rememberedValue();
                // The size updater depends on density, so a density change rebuilds it; both
                // helpers still share the same remembered size state.
                if (densityChanged || sizeUpdater == empty) {
                    sizeUpdater = new HandleSizeUpdater(density, mutableBoolState, 1);
                    composer.updateRememberedValue(sizeUpdater);
                }
                androidx.compose.animation.core.SpringSpec animationConfig = SelectionMagnifierKt.MagnifierSpringSpec;
                // The handle modifier is placed after everything already in the caller's chain.
                androidx.compose.ui.Modifier handleModifier = modifier.then(new HandleModifier(0, function0Contract, (Function1) sizeUpdater));
                composer.end(false);
                return handleModifier;
            case 1:
                // Kind 1: the captured DpRange supplies a target height and offset, each animated
                // with AnimationSpecs.DEFAULT. A new target makes the animation move on from its
                // current value rather than jumping.
                androidx.compose.ui.Modifier modifier2 = (androidx.compose.ui.Modifier) p1;
                androidx.compose.runtime.ComposerImpl composer2 = (androidx.compose.runtime.ComposerImpl) p2;
                ((Number) p3).intValue();
                composer2.startGroup(-1541271084);
                DpRange dpRange = (DpRange) captured;
                androidx.compose.animation.core.AnimationSpec animationSpec = AnimationSpecs.DEFAULT;
                State animatedHeight = androidx.compose.animation.core.AnimateAsStateKt.animateDpAsState(dpRange.height, animationSpec, composer2, 0);
                State animatedOffset = androidx.compose.animation.core.AnimateAsStateKt.animateDpAsState(dpRange.offset, animationSpec, composer2, 0);
                androidx.compose.ui.Modifier modifierFillWidth = androidx.compose.foundation.layout.c_2.m(modifier2.then(androidx.compose.foundation.layout.c_2.a), androidx.compose.ui.Alignment.Center);
                boolean offsetChanged = composer2.changed(animatedOffset);
                // The consumer holds the offset State object itself, not its current value, and is
                // rebuilt only when that State instance changes. The height, by contrast, is read
                // here in composition, so its animation frames recompose this branch.
                Object offsetConsumer = composer2.rememberedValue();
                if (offsetChanged || offsetConsumer == empty) {
                    offsetConsumer = new StateConsumer(animatedOffset, 0);
                    composer2.updateRememberedValue(offsetConsumer);
                }
                androidx.compose.ui.Modifier modifierHeight = androidx.compose.foundation.layout.c_2.k(androidx.compose.foundation.layout.b_2.e(modifierFillWidth, (Function1) offsetConsumer), ((androidx.compose.ui.unit.Dp) animatedHeight.getValue()).value);
                composer2.end(false);
                return modifierHeight;
            case 2:
                // Kind 2: the receiver is the button's row scope, checked non-null under its
                // Kotlin receiver name. The label is the name of the captured Tier enum constant,
                // set at 10 sp.
                androidx.compose.foundation.layout.RowScope buttonScope = (androidx.compose.foundation.layout.RowScope) p1;
                androidx.compose.runtime.ComposerImpl composer3 = (androidx.compose.runtime.ComposerImpl) p2;
                int flags2 = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope, "$this$OutlinedButton");
                // Skip when the inputs are unchanged and the composer allows skipping.
                if ((flags2 & 0x51) != 16 || !composer3.getSkipping()) {
                    TextKt.Text(((app.activation.Tier) captured).name(), null, 0L, androidx.compose.ui.unit.TextUnitKt.getSp(10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 3072, 0, 131062);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 3:
                // Kind 3: the captured attitude record is rendered as labelled rows. When the skip
                // test passes, the rows from the previous pass stay in place; otherwise every row
                // is rebuilt from the captured record.
                androidx.compose.foundation.layout.ColumnScope cardScope = (androidx.compose.foundation.layout.ColumnScope) p1;
                androidx.compose.runtime.ComposerImpl composer4 = (androidx.compose.runtime.ComposerImpl) p2;
                int flags3 = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(cardScope, "$this$TelemetryCard");
                if ((flags3 & 0x51) == 16 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    drone.telemetry.AttitudeData attitudeData = (drone.telemetry.AttitudeData) captured;
                    // Values go through String.format with the default locale, so a pitch of
                    // 12.345 shows as "12.3°" and the decimal mark follows that locale.
                    Object[] pitchArgs = Arrays.copyOf(new Object[]{Double.valueOf(attitudeData.pitch)}, 1);
                    TelemetryComposables.renderLabeledText("Pitch", String.format("%.1f°", pitchArgs), 0L, composer4, 6, 4);
                    TelemetryComposables.renderLabeledText("Roll", String.format("%.1f°", Arrays.copyOf(new Object[]{Double.valueOf(attitudeData.roll)}, 1)), 0L, composer4, 6, 4);
                    double yaw = attitudeData.yaw;
                    // Yaw is shown with one decimal, followed by the direction text that
                    // TelemetryComposables.toCompassDirection returns for the same value.
                    TelemetryComposables.renderLabeledText("Yaw", String.format("%.1f° %s", Arrays.copyOf(new Object[]{Double.valueOf(yaw), TelemetryComposables.toCompassDirection(yaw)}, 2)), 0L, composer4, 6, 4);
                    // The optional speed row sits in its own replaceable group, so the row
                    // appearing or vanishing does not shift the identity of the rows after it.
                    composer4.startReplaceableGroup(1468828265);
                    double pitchSpeed = attitudeData.pitchSpeed;
                    double rollSpeed = attitudeData.rollSpeed;
                    double yawSpeed = attitudeData.yawSpeed;
                    // The row appears when any of the three speeds is nonzero.
                    if (pitchSpeed != 0.0d || rollSpeed != 0.0d || yawSpeed != 0.0d) {
                        TelemetryComposables.renderLabeledText("Speed P/R/Y", String.format("%.1f / %.1f / %.1f °/s", Arrays.copyOf(new Object[]{Double.valueOf(pitchSpeed), Double.valueOf(rollSpeed), Double.valueOf(yawSpeed)}, 3)), 0L, composer4, 6, 4);
                    }
                    composer4.end(false);
                    String modeLabel;
                    int mode = attitudeData.mode;
                    // Mode codes 0, 1 and 2 map to fixed labels; any other value, negative ones
                    // included, falls back to its number, so 5 becomes "Mode(5)".
                    if (mode == 0) {
                        modeLabel = "Free";
                    } else if (mode == 1) {
                        modeLabel = "FPV";
                    } else if (mode != 2) {
                        modeLabel = "Mode(" + mode + ")";
                    } else {
                        modeLabel = "Follow";
                    }
                    TelemetryComposables.renderLabeledText("Mode", modeLabel, 0L, composer4, 6, 4);
                    // The limit row appears only while the flag is set. It passes an explicit
                    // color instead of 0L and uses different trailing arguments from the plain
                    // rows.
                    if (attitudeData.mechanicalLimit) {
                        TelemetryComposables.renderLabeledText("Limit", "MECHANICAL LIMIT", androidx.compose.ui.graphics.ColorKt.Color(4293880832L), composer4, 438, 0);
                    }
                }
                return unit;
            case 4:
                androidx.compose.foundation.layout.ColumnScope cardScope2 = (androidx.compose.foundation.layout.ColumnScope) p1;
                androidx.compose.runtime.ComposerImpl composer5 = (androidx.compose.runtime.ComposerImpl) p2;
                int flags4 = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(cardScope2, "$this$TelemetryCard");
                if ((flags4 & 0x51) == 16 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    drone.telemetry.BatteryData batteryData = (drone.telemetry.BatteryData) captured;
                    // Downlink color uses strict thresholds: above -60 takes the first color,
                    // above -80 the second, anything else the third. So -59 gets the first, -60
                    // and -79 the second, and -80 the third.
                    long downlinkColor = batteryData.downlink > -60 ? androidx.compose.ui.graphics.ColorKt.Color(4281236786L) : batteryData.downlink > -80 ? androidx.compose.ui.graphics.ColorKt.Color(4293880832L) : androidx.compose.ui.graphics.ColorKt.Color(4291176488L);
                    // Signal levels are printed as raw integers with a dBm suffix; no range check
                    // is applied.
                    TelemetryComposables.renderLabeledText("Downlink", new StringBuilder().append(batteryData.downlink).append(" dBm").toString(), downlinkColor, composer5, 6, 0);
                    TelemetryComposables.renderLabeledText("Uplink", new StringBuilder().append(batteryData.uplink).append(" dBm").toString(), 0L, composer5, 6, 4);
                    composer5.startReplaceableGroup(1468829614);
                    // SNR is shown whenever it is nonzero, so negative values appear too. Quality
                    // and the two rates appear only when strictly positive, so zero hides each of
                    // these rows.
                    int snr = batteryData.snr;
                    if (snr != 0) {
                        TelemetryComposables.renderLabeledText("SNR", snr + " dB", 0L, composer5, 6, 4);
                    }
                    composer5.end(false);
                    composer5.startReplaceableGroup(1468829691);
                    int quality = batteryData.quality;
                    if (quality > 0) {
                        TelemetryComposables.renderLabeledText("Quality", quality + "%", 0L, composer5, 6, 4);
                    }
                    composer5.end(false);
                    composer5.startReplaceableGroup(1468829785);
                    int downlinkRate = batteryData.downlinkRate;
                    if (downlinkRate > 0) {
                        TelemetryComposables.renderLabeledText("DL Rate", downlinkRate + " kbps", 0L, composer5, 6, 4);
                    }
                    composer5.end(false);
                    int uplinkRate = batteryData.uplinkRate;
                    if (uplinkRate > 0) {
                        TelemetryComposables.renderLabeledText("UL Rate", uplinkRate + " kbps", 0L, composer5, 6, 4);
                    }
                }
                return unit;
            case 5:
                androidx.compose.foundation.layout.ColumnScope cardScope3 = (androidx.compose.foundation.layout.ColumnScope) p1;
                androidx.compose.runtime.ComposerImpl composer6 = (androidx.compose.runtime.ComposerImpl) p2;
                int flags5 = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(cardScope3, "$this$TelemetryCard");
                if ((flags5 & 0x51) == 16 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    drone.telemetry.FlightAssistData flightAssistData = (drone.telemetry.FlightAssistData) captured;
                    // Vision passes an explicit color when enabled and Color.Unspecified when
                    // disabled.
                    TelemetryComposables.renderLabeledText("Vision", flightAssistData.visionEnabled ? "ON" : "OFF", flightAssistData.visionEnabled ? androidx.compose.ui.graphics.ColorKt.Color(4281236786L) : androidx.compose.ui.graphics.Color.Unspecified, composer6, 6, 0);
                    composer6.startReplaceableGroup(1468830441);
                    // Distances are integers divided by 100.0 and printed with one decimal and a
                    // metre suffix, so 250 shows as "2.5 m" and 4 as "0.0 m". A value of zero or
                    // below hides its row.
                    int front = flightAssistData.front;
                    if (front > 0) {
                        TelemetryComposables.renderLabeledText("Front", String.format("%.1f m", Arrays.copyOf(new Object[]{Double.valueOf(front / 100.0d)}, 1)), 0L, composer6, 6, 4);
                    }
                    composer6.end(false);
                    composer6.startReplaceableGroup(1468830552);
                    int back = flightAssistData.back;
                    if (back > 0) {
                        TelemetryComposables.renderLabeledText("Back", String.format("%.1f m", Arrays.copyOf(new Object[]{Double.valueOf(back / 100.0d)}, 1)), 0L, composer6, 6, 4);
                    }
                    composer6.end(false);
                    composer6.startReplaceableGroup(1468830662);
                    int left = flightAssistData.left;
                    if (left > 0) {
                        TelemetryComposables.renderLabeledText("Left", String.format("%.1f m", Arrays.copyOf(new Object[]{Double.valueOf(left / 100.0d)}, 1)), 0L, composer6, 6, 4);
                    }
                    composer6.end(false);
                    composer6.startReplaceableGroup(1468830772);
                    int right = flightAssistData.right;
                    if (right > 0) {
                        TelemetryComposables.renderLabeledText("Right", String.format("%.1f m", Arrays.copyOf(new Object[]{Double.valueOf(right / 100.0d)}, 1)), 0L, composer6, 6, 4);
                    }
                    composer6.end(false);
                    composer6.startReplaceableGroup(1468830883);
                    int up = flightAssistData.up;
                    if (up > 0) {
                        TelemetryComposables.renderLabeledText("Up", String.format("%.1f m", Arrays.copyOf(new Object[]{Double.valueOf(up / 100.0d)}, 1)), 0L, composer6, 6, 4);
                    }
                    composer6.end(false);
                    composer6.startReplaceableGroup(1468830991);
                    int down = flightAssistData.down;
                    if (down > 0) {
                        TelemetryComposables.renderLabeledText("Down", String.format("%.1f m", Arrays.copyOf(new Object[]{Double.valueOf(down / 100.0d)}, 1)), 0L, composer6, 6, 4);
                    }
                    composer6.end(false);
                    // Landing protection emits a fixed "ON" row only when set; when it is off, no
                    // row is emitted at all.
                    if (flightAssistData.landingProtection) {
                        TelemetryComposables.renderLabeledText("Landing Protect", "ON", 0L, composer6, 54, 4);
                    }
                }
                return unit;
            case 6:
                androidx.compose.foundation.layout.ColumnScope cardScope4 = (androidx.compose.foundation.layout.ColumnScope) p1;
                androidx.compose.runtime.ComposerImpl composer7 = (androidx.compose.runtime.ComposerImpl) p2;
                int flags6 = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(cardScope4, "$this$TelemetryCard");
                if ((flags6 & 0x51) == 16 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    drone.telemetry.FlightModeState flightModeState = (drone.telemetry.FlightModeState) captured;
                    // The colors here are the same first color used for strong downlink and for
                    // vision on, and the same third color used for weak downlink.
                    TelemetryComposables.renderLabeledText("Connected", flightModeState.connected ? "YES" : "NO", flightModeState.connected ? androidx.compose.ui.graphics.ColorKt.Color(4281236786L) : androidx.compose.ui.graphics.ColorKt.Color(4291176488L), composer7, 6, 0);
                    String flightModeLabel;
                    int flightMode = flightModeState.flightMode;
                    // Flight mode codes 0, 1 and 2 get fixed labels; any other code prints as
                    // Mode(n), so 3 becomes "Mode(3)".
                    if (flightMode == 0) {
                        flightModeLabel = "P (Position)";
                    } else if (flightMode == 1) {
                        flightModeLabel = "S (Sport)";
                    } else if (flightMode != 2) {
                        flightModeLabel = "Mode(" + flightMode + ")";
                    } else {
                        flightModeLabel = "T (Tripod)";
                    }
                    TelemetryComposables.renderLabeledText("Flight Mode", flightModeLabel, 0L, composer7, 6, 4);
                    // Stick values are printed raw, in pairs of aileron/elevator and
                    // throttle/rudder, with no scaling.
                    TelemetryComposables.renderLabeledText("Sticks A/E", flightModeState.aileron + " / " + flightModeState.elevator, 0L, composer7, 6, 4);
                    TelemetryComposables.renderLabeledText("Sticks T/R", flightModeState.throttle + " / " + flightModeState.rudder, 0L, composer7, 6, 4);
                    // The gimbal wheel row shows only for nonzero values, whether positive or
                    // negative.
                    int gimbalWheel = flightModeState.gimbalWheel;
                    if (gimbalWheel != 0) {
                        TelemetryComposables.renderLabeledText("Gimbal Wheel", String.valueOf(gimbalWheel), 0L, composer7, 6, 4);
                    }
                }
                return unit;
            case 7:
                androidx.compose.foundation.layout.ColumnScope cardScope5 = (androidx.compose.foundation.layout.ColumnScope) p1;
                androidx.compose.runtime.ComposerImpl composer8 = (androidx.compose.runtime.ComposerImpl) p2;
                int flags7 = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(cardScope5, "$this$TelemetryCard");
                if ((flags7 & 0x51) == 16 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    drone.telemetry.BatteryStatus batteryStatus = (drone.telemetry.BatteryStatus) captured;
                    // Kind 7 prints each battery field through its string form. Current and
                    // voltage get mA and mV suffixes and health a '%', while cycles and
                    // temperature carry no unit.
                    TelemetryComposables.renderLabeledText("Cycles", String.valueOf(batteryStatus.cycles), 0L, composer8, 6, 4);
                    StringBuilder sb = new StringBuilder();
                    int current = batteryStatus.current;
                    TelemetryComposables.renderLabeledText("Current", sb.append(current).append(" mA").toString(), 0L, composer8, 6, 4);
                    int temperature = batteryStatus.temperature;
                    TelemetryComposables.renderLabeledText("Temperature", String.valueOf(temperature), 0L, composer8, 6, 4);
                    TelemetryComposables.renderLabeledText("Voltage", new StringBuilder().append(batteryStatus.voltage).append(" mV").toString(), 0L, composer8, 6, 4);
                    // Remaining and full capacity share one row, so 1200 and 3000 read "1200 /
                    // 3000 mAh".
                    TelemetryComposables.renderLabeledText("Remaining", new StringBuilder().append(batteryStatus.remaining).append(" / ").append(batteryStatus.fullCapacity).append(" mAh").toString(), 0L, composer8, 6, 4);
                    TelemetryComposables.renderLabeledText("Health", new StringBuilder().append(batteryStatus.health).append('%').toString(), 0L, composer8, 6, 4);
                    // An empty cell list omits the row. Otherwise each cell is formatted by
                    // Formatters.VOLTAGE and joined with " / ".
                    if (!batteryStatus.cells.isEmpty()) {
                        // A limit of -1 means no truncation, so every cell is joined and the "..."
                        // marker is never used; the prefix and postfix are empty.
                        TelemetryComposables.renderLabeledText("Cells", CollectionsKt.joinToString(batteryStatus.cells, " / ", "", "", -1, "...", codec.Formatters.VOLTAGE), 0L, composer8, 6, 4);
                    }
                }
                return unit;
            case 8:
                androidx.compose.foundation.layout.ColumnScope cardScope6 = (androidx.compose.foundation.layout.ColumnScope) p1;
                androidx.compose.runtime.ComposerImpl composer9 = (androidx.compose.runtime.ComposerImpl) p2;
                int flags8 = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(cardScope6, "$this$TelemetryCard");
                if ((flags8 & 0x51) == 16 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                } else {
                    // Latitude and longitude use six decimals and height one, all formatted with
                    // the default locale; the captured record is cast again for each field.
                    Object[] latitudeArgs = Arrays.copyOf(new Object[]{Double.valueOf(((drone.telemetry.HomeLocation) captured).latitude)}, 1);
                    TelemetryComposables.renderLabeledText("Latitude", String.format("%.6f°", latitudeArgs), 0L, composer9, 6, 4);
                    TelemetryComposables.renderLabeledText("Longitude", String.format("%.6f°", Arrays.copyOf(new Object[]{Double.valueOf(((drone.telemetry.HomeLocation) captured).longitude)}, 1)), 0L, composer9, 6, 4);
                    TelemetryComposables.renderLabeledText("Height", String.format("%.1f m", Arrays.copyOf(new Object[]{Double.valueOf(((drone.telemetry.HomeLocation) captured).height)}, 1)), 0L, composer9, 6, 4);
                    // Only the goHomeSet flag is shown here, as "SET" or "Not set".
                    TelemetryComposables.renderLabeledText("GoHome", ((drone.telemetry.HomeLocation) captured).goHomeSet ? "SET" : "Not set", 0L, composer9, 6, 4);
                }
                return unit;
            case 9:
                // Kind 9 reads the previous range and the offset in p3 but passes neither on. Only
                // the current range's position, wrapped in an Offset, reaches the captured
                // one-argument function, and the result is Unit.
                pointer.TextSelectionRange previousRange = (pointer.TextSelectionRange) p1;
                pointer.TextSelectionRange currentRange = (pointer.TextSelectionRange) p2;
                long offsetValue = ((androidx.compose.ui.geometry.Offset) p3).packedValue;
                androidx.compose.ui.geometry.Offset offset = new androidx.compose.ui.geometry.Offset(currentRange.position);
                ((Function1) captured).invoke(offset);
                return unit;
            case 10:
                // Kind 10 is the measure block created by the default branch. It reads minSize
                // from the captured cache on every measure, so in-place cache updates take effect
                // without a new block.
                androidx.compose.ui.layout.MeasureScope measureScope = (androidx.compose.ui.layout.MeasureScope) p1;
                androidx.compose.ui.layout.Measurable measurable = (androidx.compose.ui.layout.Measurable) p2;
                long constraints = ((androidx.compose.ui.unit.Constraints) p3).value;
                // minSize packs width in its upper 32 bits and height in its lower 32. For
                // example, with width 120, height 48 and incoming width bounds of 0 to 100, the
                // width minimum becomes 100, and the height minimum becomes 48 when 48 fits the
                // height bounds.
                long minSize = ((androidx.compose.foundation.text.TextFieldSize) captured).minSize;
                // Raise the minimum width and height to the cached minimum size, within the incoming bounds.
                androidx.compose.ui.layout.Placeable placeable = measurable.measure(androidx.compose.ui.unit.Constraints.copy(constraints, RangesKt.coerceIn((int) (minSize >> 32), androidx.compose.ui.unit.Constraints.getMinWidth(constraints), androidx.compose.ui.unit.Constraints.getMaxWidth(constraints)), 0, RangesKt.coerceIn((int) (minSize & 0xffffffffL), androidx.compose.ui.unit.Constraints.getMinHeight(constraints), androidx.compose.ui.unit.Constraints.getMaxHeight(constraints)), 0, 10));
                int placeableWidth = placeable.width;
                int placeableHeight = placeable.height;
                androidx.compose.foundation.text.PlacementBlock placementBlock = new androidx.compose.foundation.text.PlacementBlock(placeable, 9);
                // The layout takes the placeable's own size and reports no alignment lines; the
                // placement block is given the placeable to place.
                return measureScope.layout(placeableWidth, placeableHeight, MapsKt.emptyMap(), placementBlock);
            default:
                // Default kind: builds a minimum-size layout modifier for text in the captured
                // TextStyle, reading density, font family resolver and layout direction from
                // composition locals.
                androidx.compose.ui.Modifier modifier4 = (androidx.compose.ui.Modifier) p1;
                androidx.compose.runtime.ComposerImpl composer10 = (androidx.compose.runtime.ComposerImpl) p2;
                ((Number) p3).intValue();
                composer10.startGroup(1582736677);
                androidx.compose.ui.unit.DensityImpl density2 = (androidx.compose.ui.unit.DensityImpl) composer10.consume(androidx.compose.ui.platform.CompositionLocalsKt.LocalDensity);
                androidx.compose.ui.text.font.FontFamily.Resolver fontFamilyResolver = (androidx.compose.ui.text.font.FontFamily.Resolver) composer10.consume(androidx.compose.ui.platform.CompositionLocalsKt.LocalFontFamilyResolver);
                androidx.compose.ui.unit.LayoutDirection layoutDirection = (androidx.compose.ui.unit.LayoutDirection) composer10.consume(androidx.compose.ui.platform.CompositionLocalsKt.LocalLayoutDirection);
                androidx.compose.ui.text.TextStyle textStyle = (androidx.compose.ui.text.TextStyle) captured;
                // The | operator, unlike ||, makes both changed calls run, and each call records
                // its value in the composer for the next comparison.
                boolean styleChanged = composer10.changed(textStyle) | composer10.changed(layoutDirection);
                Object mergedValue = composer10.rememberedValue();
                if (styleChanged || mergedValue == empty) {
                    // The style from ComposeUtils.mergeTextStyle is the key for typeface
                    // resolution below and the style compared against the cache.
                    mergedValue = app.dialogs.ComposeUtils.mergeTextStyle(textStyle, layoutDirection);
                    composer10.updateRememberedValue(mergedValue);
                }
                androidx.compose.ui.text.TextStyle mergedStyle = (androidx.compose.ui.text.TextStyle) mergedValue;
                boolean fontChanged = composer10.changed(fontFamilyResolver) | composer10.changed(mergedStyle);
                Object typefaceValue = composer10.rememberedValue();
                if (fontChanged || typefaceValue == empty) {
                    androidx.compose.ui.text.SpanStyle spanStyle = mergedStyle.spanStyle;
                    androidx.compose.ui.text.font.FontFamily fontFamily = spanStyle.fontFamily;
                    androidx.compose.ui.text.font.FontWeight fontWeight = spanStyle.fontWeight;
                    // Unset font properties fall back before resolution: weight to
                    // FontWeight.Normal, style to value 0 and synthesis to defaultSynthesis.
                    androidx.compose.ui.text.font.FontWeight resolvedWeight = fontWeight == null ? androidx.compose.ui.text.font.FontWeight.Normal : fontWeight;
                    androidx.compose.ui.text.font.FontStyle fontStyle = spanStyle.fontStyle;
                    int resolvedStyle = fontStyle != null ? fontStyle.value : 0;
                    androidx.compose.ui.text.font.FontSynthesis fontSynthesis = spanStyle.fontSynthesis;
                    int resolvedSynthesis = fontSynthesis != null ? fontSynthesis.value : defaultSynthesis;
                    // The result is later cast to State, and its getValue() is the typeface
                    // stored in and compared with the cache.
                    typefaceValue = fontFamilyResolver.resolve(fontFamily, resolvedWeight, resolvedStyle, resolvedSynthesis);
                    composer10.updateRememberedValue(typefaceValue);
                }
                State booleanState = (State) typefaceValue;
                Object cached = composer10.rememberedValue();
                // The cache is created only once, and its first resolvedStyle is the unmerged
                // captured style. If merging changed the style, the comparison below recomputes
                // minSize in the same pass.
                if (cached == empty) {
                    Object initialTypeface = booleanState.getValue();
                    androidx.compose.foundation.text.TextFieldSize newCache = new androidx.compose.foundation.text.TextFieldSize();
                    cached = newCache;
                    newCache.layoutDirection = layoutDirection;
                    newCache.density = density2;
                    newCache.fontFamilyResolver = fontFamilyResolver;
                    newCache.resolvedStyle = textStyle;
                    newCache.typeface = initialTypeface;
                    newCache.minSize = androidx.compose.foundation.text.TextFieldDelegateKt.computeSizeForDefaultText(textStyle, density2, fontFamilyResolver);
                    composer10.updateRememberedValue(cached);
                }
                androidx.compose.foundation.text.TextFieldSize textCache = (androidx.compose.foundation.text.TextFieldSize) cached;
                Object value = booleanState.getValue();
                // A difference in any of five fields refreshes all cached fields and recomputes
                // minSize: layout direction is compared by identity and the rest with equals. The
                // cache object is changed in place rather than replaced.
                if (layoutDirection != textCache.layoutDirection || !Intrinsics.areEqual(density2, textCache.density) || !Intrinsics.areEqual(fontFamilyResolver, textCache.fontFamilyResolver) || !Intrinsics.areEqual(mergedStyle, textCache.resolvedStyle) || !Intrinsics.areEqual(value, textCache.typeface)) {
                    textCache.layoutDirection = layoutDirection;
                    textCache.density = density2;
                    textCache.fontFamilyResolver = fontFamilyResolver;
                    textCache.resolvedStyle = mergedStyle;
                    textCache.typeface = value;
                    textCache.minSize = androidx.compose.foundation.text.TextFieldDelegateKt.computeSizeForDefaultText(mergedStyle, density2, fontFamilyResolver);
                }
                // Because the cache stays the same remembered instance across passes, the kind 10
                // block is built on first composition and then reused.
                boolean cacheChanged = composer10.changedInstance(textCache);
                Object measureBlock = composer10.rememberedValue();
                if (cacheChanged || measureBlock == empty) {
                    measureBlock = new TelemetryContent(10, textCache);
                    composer10.updateRememberedValue(measureBlock);
                }
                // The measure block is turned into a layout modifier, which this branch returns
                // once the group is closed.
                androidx.compose.ui.Modifier layoutModifier = androidx.compose.ui.layout.a_2.b((Function3) measureBlock);
                composer10.end(false);
                return layoutModifier;
        }
    }
}
