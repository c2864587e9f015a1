package telemetry.ui;

import androidx.compose.material3.TextKt;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.ButtonKt;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import app.diagnostics.DiagnosticsReporter;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.ContextScope;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.jvm.functions.Function3;
import helpers.Messages;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Diagnostics card body: a padded column holding a header row, an optional crash-dump count, a
 * full-width button, a row of two equal-width buttons and a caption.
 */
public final class DiagnosticsPanel extends Lambda implements Function3 {
    public final int crashDumpCount;
    public final CoroutineScope scope;
    public final J.f0_2 busyState;
    public final DiagnosticsReporter reporter;
    public final Context context;

    public DiagnosticsPanel(int crashDumpCount, J.f0_2 busyState, DiagnosticsReporter reporter, ContextScope scope, Context context) {
        super(3);
        this.crashDumpCount = crashDumpCount;
        this.scope = scope;
        this.busyState = busyState;
        this.reporter = reporter;
        this.context = context;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope cardScope = (ColumnScope) scopeArg;
        ComposerImpl composer = (ComposerImpl) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
        // When the change bits equal 16 and the composer allows skipping, the whole body is
        // skipped and the card keeps what it emitted last time.
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            Modifier padded = PaddingKt.padding(companion, 10);
            Arrangement.Horizontal arrangement = Arrangement.Start;
            // Children of the outer column are spaced 6 apart inside a padding of 10.
            Arrangement.SpacedAligned spacing = new Arrangement.SpacedAligned(6);
            Alignment.Horizontal alignment = Alignment.Start;
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(spacing, alignment, composer, 6);
            int key = composer.compoundKeyHash;
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Constructor;
            // Checked once here and again before every node start, so no node is created under a
            // foreign applier.
            boolean isApplier = composer.applier instanceof Applier;
            if (!isApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // Every startReusableNode must be paired with a composer.end(true) in reverse order.
            // This column closes at the last end(true) of the method.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 measurePolicySetter = ComposeUiNode.SetMeasurePolicy;
            Updater.set(composer, measurePolicySetter, measurePolicy);
            Function2 localMapSetter = ComposeUiNode.SetResolvedCompositionLocals;
            Updater.set(composer, localMapSetter, localMap);
            Function2 updateSetter = ComposeUiNode.SetCompositeKeyHash;
            // The resolved locals are pushed only on insertion or when the remembered key no
            // longer equals the compound key hash, which avoids rewriting them on every
            // recomposition.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), key)) {
                Messages.reconcile(key, composer, key, updateSetter);
            }
            Function2 modifierSetter = ComposeUiNode.SetModifier;
            Updater.set(composer, modifierSetter, materialized);
            Alignment.Vertical verticalStart = Alignment.Top;
            // Header row: the emoji and then a column that takes the remaining width through
            // weight 1.
            MeasurePolicy rowMeasure = RowKt.rowMeasurePolicy(Arrangement.Start, verticalStart, composer, 48);
            int key1 = composer.compoundKeyHash;
            CompositionLocalMap localMap1 = composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier(composer, companion);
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
            Updater.set(composer, measurePolicySetter, rowMeasure);
            Updater.set(composer, localMapSetter, localMap1);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), key1)) {
                Messages.reconcile(key1, composer, key1, updateSetter);
            }
            Updater.set(composer, modifierSetter, materialized2);
            long emojiSize = TextUnitKt.getSp(14);
            // Used as the emoji's end padding and as the content padding on all four sides of
            // every button below.
            float padding = 8;
            TextKt.Text("🩺", PaddingKt.padding$default(companion, 0.0F, 0.0F, padding, 0.0F, 11), 0L, emojiSize, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3126, 0, 131060);
            Modifier weightModifier = RowScope.weight(1.0F);
            MeasurePolicy measurePolicy1 = ColumnKt.columnMeasurePolicy(Arrangement.Top, alignment, composer, 0);
            int key2 = composer.compoundKeyHash;
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized3 = ComposedModifierKt.materializeModifier(composer, weightModifier);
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
            Updater.set(composer, measurePolicySetter, measurePolicy1);
            Updater.set(composer, localMapSetter, localMap2);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), key2)) {
                Messages.reconcile(key2, composer, key2, updateSetter);
            }
            Updater.set(composer, modifierSetter, materialized3);
            FontWeight bold = FontWeight.Bold;
            long titleSize = TextUnitKt.getSp(12);
            TextKt.Text("Diagnostics", null, Color.Unspecified, titleSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
            long subtitleSize = TextUnitKt.getSp(9);
            TextKt.Text("Crash dumps captured automatically", null, ColorKt.Color(4287337630L), subtitleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
            // The first end closes the title column and the second closes the header row; swapping
            // either with a node start would attach later children to the wrong parent.
            composer.end(true);
            composer.end(true);
            // The replaceable group keeps the slot layout the same whether or not the count row is
            // emitted.
            composer.startReplaceableGroup(-65576517);
            int count = this.crashDumpCount;
            // Zero or negative counts hide the row; 3 renders as "3 on device".
            if (count > 0) {
                telemetry.components.BridgeComponents.tagRow("Crash dumps", count + " on device", ColorKt.Color(4291991842L), composer, 390);
            }
            composer.end(false);
            FillElement fillElement = SizeKt.FillWholeMaxWidth;
            PaddingValues paddingValues = new PaddingValuesImpl(padding, padding, padding, padding);
            PaddingValues defaultPadding = ButtonDefaults.ContentPadding;
            long containerColor = ColorKt.Color(4290065454L);
            long defaultColor = Color.Unspecified;
            ButtonColors defaultColors = ButtonDefaults.getDefaultButtonColors((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme));
            // An unspecified colour falls back to the theme's button colours
            long resolvedContainer = containerColor == Color.Unspecified ? defaultColors.containerColor : containerColor;
            long resolvedContent = defaultColor != Color.Unspecified ? defaultColor : defaultColors.contentColor;
            // The disabled container falls back to the same explicit content colour as the enabled
            // content, not to the container colour.
            long resolvedDisabledContainer = defaultColor != Color.Unspecified ? defaultColor : defaultColors.disabledContainerColor;
            long resolvedDisabledContent = defaultColor == Color.Unspecified ? defaultColors.disabledContentColor : defaultColor;
            ButtonColors buttonColors = new ButtonColors(resolvedContainer, resolvedContent, resolvedDisabledContainer, resolvedDisabledContent);
            ContextScope scope = (ContextScope) this.scope;
            Context ctx = this.context;
            // All buttons share the same state, reporter, scope and context. Only the action
            // variant and the label lambda differ between them.
            ButtonKt.Button(new LaunchOnceAction(0, busyState, reporter, scope, ctx), fillElement, false, null, buttonColors, null, null, paddingValues, null,
                    ComposableLambdaKt.composableLambda(-1825176972, composer, new ButtonLabels(busyState, 5)), composer, 817889328, 364);
            // Each of the two buttons gets weight 1, so they split the row width equally with a
            // gap of 8.
            MeasurePolicy rowMeasure1 = RowKt.rowMeasurePolicy(new Arrangement.SpacedAligned(padding), Alignment.CenterVertically, composer, 6);
            int key3 = composer.compoundKeyHash;
            CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
            Modifier materialized4 = ComposedModifierKt.materializeModifier(composer, companion);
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
            Updater.set(composer, measurePolicySetter, rowMeasure1);
            Updater.set(composer, localMapSetter, localMap3);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), key3)) {
                Messages.reconcile(key3, composer, key3, updateSetter);
            }
            Updater.set(composer, modifierSetter, materialized4);
            ButtonKt.TextButton(new LaunchOnceAction(1, busyState, reporter, scope, ctx), RowScope.weight(1.0F), false, null, null, null, null, new PaddingValuesImpl(padding, padding, padding, padding), null,
                    ComposableLambdaKt.composableLambda(-988579375, composer, new ButtonLabels(busyState, 6)), composer, 817889280, 380);
            ButtonKt.Button(new LaunchOnceAction(scope, busyState, ctx, reporter), RowScope.weight(1.0F), false, null, null, null, null, new PaddingValuesImpl(padding, padding, padding, padding), null,
                    RowLambdas.shareButtonContent, composer, 817889280, 380);
            // Closes the button row; the caption below belongs to the outer column.
            composer.end(true);
            long bundleSize = TextUnitKt.getSp(8);
            TextKt.Text("Bundle = crash dumps + logcat + raw USB captures (zipped).", null, Color.Gray, bundleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
            composer.end(true);
        }
        return Unit.INSTANCE;
    }
}
