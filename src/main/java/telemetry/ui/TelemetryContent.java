package telemetry.ui;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.State;
import runtime.SelectAction;

import androidx.compose.foundation.layout.PaddingKt;

import app.activation.ChainDevice;
import app.drone.DroneProfile;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import drone.telemetry.BatteryStatus;
import drone.telemetry.FlightModeState;
import drone.telemetry.Telemetry;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Color;
import helpers.Messages;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import styles.StatusStyles;

import java.util.Arrays;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Composable body whose layout is chosen by mode: 0 renders dropdown items, 1 a remote-controller
 * status card, 2 a profile and battery value list, and any other value a battery level card.
 */
public final class TelemetryContent extends Lambda implements Function3 {
    public final int mode;
    public final Object data;
    public final Object extra;
    public final Object source;

    /**
     * The data, extra and source fields hold different types in each mode and are cast inside
     * invoke, so a mismatched mode fails with a ClassCastException.
     */
    public TelemetryContent(Object data, Object extra, Object source, int mode) {
        super(3);
        this.mode = mode;
        this.data = data;
        this.extra = extra;
        this.source = source;
    }

    /**
     * Always builds mode 0 whatever mode is passed in.
     */
    public TelemetryContent(List items, Function1 onSelect, J.f0_2 state, int mode) {
        super(3);
        this.mode = 0;
        this.data = items;
        this.extra = onSelect;
        this.source = state;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                ColumnScope cardScope = (ColumnScope) scopeArg;
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(cardScope, "$this$DropdownMenu");
                if ((changed & 0x51) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    for (String item : (List<String>) this.data) {
                        ComposableLambda itemContent = ComposableLambdaKt.composableLambda(-1479502607, composer, new TextContent(item, 1));
                        Function1 onSelect = (Function1) this.extra;
                        // The non-short-circuit | makes every changed() call run on every pass.
                        // Each call reads a slot, so short-circuiting would misalign later slots.
                        boolean changedOnSelect = composer.changed(onSelect) | composer.changed(item);
                        J.f0_2 state = (J.f0_2) this.source;
                        boolean changedAll = changedOnSelect | composer.changed(state);
                        Object cached = composer.rememberedValue();
                        // The select action is rebuilt only when the callback, the item or the
                        // state changed, or on first composition when the slot is empty. Otherwise
                        // the same instance is reused.
                        if (changedAll || cached == J.m_2.a) {
                            cached = new SelectAction(onSelect, item, state, 2);
                            composer.updateRememberedValue(cached);
                        }
                        AndroidMenu_androidKt.DropdownMenuItem(itemContent, (Function0) cached, null, null, null, false, null, null, null, composer, 6);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ColumnScope cardScope = (ColumnScope) scopeArg;
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                if ((changed & 0x51) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier padded = PaddingKt.padding(Modifier.Companion, 10);
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0);
                    int key = composer.compoundKeyHash;
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeUiNode.Constructor;
                    boolean isApplier = composer.applier instanceof Applier;
                    String label = null;
                    if (!isApplier) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy);
                    Updater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap);
                    Function2 updateSetter = ComposeUiNode.SetCompositeKeyHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), key)) {
                        Messages.reconcile(key, composer, key, updateSetter);
                    }
                    Updater.set(composer, ComposeUiNode.SetModifier, materialized);
                    ChainDevice device = (ChainDevice) this.data;
                    if (device != null) {
                        String modelString = device.modelString;
                        // A null, empty or blank model string, like a missing device, shows
                        // "Remote Controller".
                        if (modelString != null) {
                            if (!StringsKt.isBlank(modelString)) {
                                label = modelString;
                            }
                            if (label == null) {
                                label = "Remote Controller";
                            }
                        } else {
                            label = "Remote Controller";
                        }
                    } else {
                        label = "Remote Controller";
                    }
                    TelemetryComposables.renderLabeledText("Model", label, StatusStyles.modelStyle, composer, 390, 0);
                    TelemetryComposables.renderLabeledText("Connected", "YES", StatusStyles.connectedStyle, composer, 438, 0);
                    // The group keeps the slots aligned whether or not the flight mode row
                    // appears.
                    composer.startReplaceableGroup(1596607761);
                    FlightModeState flightMode = (FlightModeState) this.extra;
                    if (flightMode != null) {
                        int modeValue = flightMode.flightMode;
                        // 0 maps to P, 1 to S and 2 to T; any other value is shown raw, for
                        // example 5 becomes "Mode(5)".
                        TelemetryComposables.renderLabeledText("Flight Mode",
                                modeValue != 0 ? modeValue != 1 ? modeValue != 2 ? "Mode(" + modeValue + ")" : "T (Tripod)" : "S (Sport)"
                                        : "P (Position)",
                                0L, composer, 6, 4);
                    }
                    composer.end(false);
                    // Lists the decoders that currently contribute data
                    List sources = CollectionsKt.createListBuilder();
                    Telemetry telemetry = (Telemetry) this.source;
                    // Source names are added in a fixed order, so the joined text reads, for
                    // example, "FC OSD, RC decoder" when no chain device is present.
                    if (telemetry != null && telemetry.rcConnected) {
                        sources.add("FC OSD");
                    }
                    if (flightMode != null) {
                        sources.add("RC decoder");
                    }
                    if (device != null) {
                        sources.add("DUSS chain");
                    }
                    TelemetryComposables.renderLabeledText("Source", CollectionsKt.joinToString(CollectionsKt.build(sources), ", ", "", "", -1, "...", null), StatusStyles.sourceStyle, composer, 390, 0);
                    composer.end(true);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ColumnScope cardScope = (ColumnScope) scopeArg;
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(cardScope, "$this$TelemetryCard");
                if ((changed & 0x51) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    State state = (State) this.source;
                    // The profile is re-read from the state for each row, so each row shows the
                    // value current at that read.
                    TelemetryComposables.renderLabeledText("type", ((DroneProfile) state.getValue()).platformType, 0L, composer, 6, 4);
                    TelemetryComposables.renderLabeledText("typeTag", ((DroneProfile) state.getValue()).platformTypeTag, 0L, composer, 6, 4);
                    // Telemetry must be non-null in this mode because isMotorUp is read without a
                    // check.
                    Telemetry telemetry = (Telemetry) this.data;
                    TelemetryComposables.renderLabeledText("isFlying", telemetry.isMotorUp ? "true" : "false", 0L, composer, 6, 4);
                    TelemetryComposables.renderLabeledText("flightTime", new StringBuilder().append(telemetry.flyTime).append(" s").toString(), 0L, composer, 6, 4);
                    BatteryStatus battery = (BatteryStatus) this.extra;
                    if (battery != null) {
                        composer.startReplaceableGroup(1685626099);
                        // Millivolts are converted to volts with two decimals: 15400 mV shows as
                        // "15.40 V". String.format uses the default locale, so the decimal
                        // separator can differ.
                        TelemetryComposables.renderLabeledText("voltage",
                                String.format("%.2f V",
                                        Arrays.copyOf(new Object[]{Double.valueOf(battery.voltage / 1000.0)}, 1)),
                                0L, composer, 6, 4);
                        TelemetryComposables.renderLabeledText("batRemain", new StringBuilder().append(battery.remaining).append(" mAh").toString(), 0L, composer, 6, 4);
                        TelemetryComposables.renderLabeledText("batMax", new StringBuilder().append(battery.fullCapacity).append(" mAh").toString(), 0L, composer, 6, 4);
                        composer.end(false);
                    } else {
                        // Separate group keys for the two branches stop the rows of one branch
                        // from reusing the other's slots. This branch shows no batMax row.
                        composer.startReplaceableGroup(1685626345);
                        TelemetryComposables.renderLabeledText("voltage", "0.0 V (no battery data)", 0L, composer, 54, 4);
                        TelemetryComposables.renderLabeledText("batRemain", "0 mAh", 0L, composer, 54, 4);
                        composer.end(false);
                    }
                    TelemetryComposables.renderLabeledText("goHomeBat%", new StringBuilder().append(((DroneProfile) state.getValue()).goHomeBatteryPercent).append('%').toString(), 0L, composer, 6, 4);
                }
                return Unit.INSTANCE;
            }
            default: {
                ColumnScope cardScope = (ColumnScope) scopeArg;
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(cardScope, "$this$TelemetryCard");
                if ((changed & 0x51) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Integer level = (Integer) this.data;
                    if (level != null) {
                        composer.startReplaceableGroup(1468823685);
                        // Up to 15 uses the first colour, 16 to 30 the second and above 30 the
                        // third. For example, 15, 30 and 31 each land in a different band.
                        long levelColor = level.intValue() <= 15 ? ColorKt.Color(4291176488L)
                                : level.intValue() <= 30 ? ColorKt.Color(4293880832L) : ColorKt.Color(4281236786L);
                        TelemetryComposables.renderLabeledText("Level", level + "%", levelColor, composer, 6, 0);
                        composer.end(false);
                    } else {
                        composer.startReplaceableGroup(1468824043);
                        TelemetryComposables.renderLabeledText("Level", "N/A", Color.Gray, composer, 438, 0);
                        composer.end(false);
                    }
                    Telemetry telemetry = (Telemetry) this.source;
                    BatteryStatus battery = (BatteryStatus) this.extra;
                    String label;
                    if (battery != null) {
                        label = "Battery decoder (CmdSet=0x05)";
                    } else {
                        // Fails fast when both battery and telemetry are missing. Telemetry is
                        // read again below, so it must be non-null in this mode.
                        telemetry.getClass();
                        label = "Waiting for battery data...";
                    }
                    TelemetryComposables.renderLabeledText("Source", label, Color.Gray, composer, 390, 0);
                    composer.startReplaceableGroup(1468824435);
                    if (battery != null) {
                        TelemetryComposables.renderLabeledText("Voltage", new StringBuilder().append(battery.voltage).append(" mV").toString(), 0L, composer, 6, 4);
                        // Shows remaining over full capacity, for example "2100 / 4000 mAh".
                        TelemetryComposables.renderLabeledText("Remaining", new StringBuilder().append(battery.remaining).append(" / ").append(battery.fullCapacity).append(" mAh").toString(), 0L, composer, 6, 4);
                        TelemetryComposables.renderLabeledText("Health", new StringBuilder().append(battery.health).append('%').toString(), 0L, composer, 6, 4);
                        // An empty cell list omits the row rather than showing an empty value.
                        if (!battery.cells.isEmpty()) {
                            ListenerHost cellFormatter = ListenerHost.formatter;
                            TelemetryComposables.renderLabeledText("Cells", CollectionsKt.joinToString(battery.cells, " / ", "", "", -1, "...", cellFormatter), 0L, composer, 6, 4);
                        }
                    }
                    composer.end(false);
                    int warningLevel = telemetry.voltageWarning;
                    // Zero or negative shows no warning; 1 shows "LOW VOLTAGE" and any higher
                    // value shows "CRITICAL".
                    if (warningLevel > 0) {
                        TelemetryComposables.renderLabeledText("Warning", warningLevel == 1 ? "LOW VOLTAGE" : "CRITICAL", ColorKt.Color(4291176488L), composer, 390, 0);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
