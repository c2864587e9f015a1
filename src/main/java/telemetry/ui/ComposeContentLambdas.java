/*
 * Builds the static content blocks (button labels, hints and card bodies) that other composables
 * pass into Compose slots. Each block is a shared ComposeContentLambdas instance, and invoke
 * switches on its index to emit that block's Text, Surface, Row and Column nodes into the
 * ComposerImpl it is given. Simple labels emit one or a few Text calls. The three card bodies and
 * the network warning build layout nodes by hand: they open a node, set its measure policy,
 * composition locals, key hash and modifier, emit the children, and close the node with end(true).
 * Every branch skips all of this when its changed flags and the composer allow skipping.
 */
package telemetry.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.CompositionLocal;
import app.support.NodeUpdates;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The thirteen static instances below all share this class and differ only in index. Each index
 * field is final and there is no other state, so one instance can be passed as a slot in many
 * places at once.
 */
public final class ComposeContentLambdas extends Lambda implements Function3 {
   /**
    * The first constructor argument is the Kotlin function arity, which is 3 for every instance
    * and matches invoke's receiver, composer and changed-flag parameters. The second is the branch
    * index. Declaration order does not follow index order.
    */
   public static final ComposeContentLambdas connectionCard = new ComposeContentLambdas(3, 2);
   public static final ComposeContentLambdas mavlinkProtocolCard = new ComposeContentLambdas(3, 8);
   public static final ComposeContentLambdas mavlinkBridgeCard = new ComposeContentLambdas(3, 4);
   public static final ComposeContentLambdas otherProtocolsCard = new ComposeContentLambdas(3, 9);
   public static final ComposeContentLambdas connectHint = new ComposeContentLambdas(3, 0);
   public static final ComposeContentLambdas copyInfoButton = new ComposeContentLambdas(3, 3);
   public static final ComposeContentLambdas shareBundleButton = new ComposeContentLambdas(3, 5);
   /**
    * Index 12 has no case of its own and falls to the default branch, which renders "Stop".
    */
   public static final ComposeContentLambdas stopButton = new ComposeContentLambdas(3, 12);
   public static final ComposeContentLambdas loopButton = new ComposeContentLambdas(3, 7);
   public static final ComposeContentLambdas fullscreenButton = new ComposeContentLambdas(3, 1);
   public static final ComposeContentLambdas copyTextButton = new ComposeContentLambdas(3, 6);
   public static final ComposeContentLambdas exitButton = new ComposeContentLambdas(3, 11);
   public static final ComposeContentLambdas fullButton = new ComposeContentLambdas(3, 10);
   /**
    * Chooses the switch branch in invoke. Indices 0 to 11 each have a case, and every other value
    * renders the default "Stop" label.
    */
   public final int index;

   /**
    * The arity goes to kotlin.jvm.internal.Lambda. The index is stored as given and is not
    * range-checked.
    */
   public ComposeContentLambdas(int arity, int index) {
      super(arity);
      this.index = index;
   }

   @Override
   public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
      // The empty modifier, which each branch uses as the start of its padding, size and width
      // chains.
      Modifier.Companion modifier = Modifier.Companion;
      kotlin.Unit unit = Unit.INSTANCE;
      switch (this.index) {
         case 0: {
            ComposerImpl composer = (ComposerImpl)composerArg;
            int dirty = ((Number)changedArg).intValue();
            // This emits unless the masked flags equal 16 while the composer is skipping. For
            // example, dirty 16 gives 16 & 81 = 16, so a skipping composer keeps the old output.
            // Dirty 17 gives 17 ≠ 16, so the text is emitted again.
            if ((dirty & 81) != 16 || !composer.getSkipping()) {
               TextKt.Text("Connect a device to send commands", PaddingKt.padding(modifier, 16), ColorKt.Color(4293284096L), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 438, 0, 131064);
            } else {
               // Jumps past this group and leaves the content emitted on the previous composition
               // in place.
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 1: {
            ComposerImpl composer = (ComposerImpl)composerArg;
            int dirty = ((Number)changedArg).intValue();
            if ((dirty & 81) != 16 || !composer.getSkipping()) {
               TextKt.Text("Fullscreen", null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 2: {
            ComposerImpl composer = (ComposerImpl)composerArg;
            int dirty = ((Number)changedArg).intValue();
            // This is the same skip test as case 0, written as an early return because the code
            // below opens nodes that must not be left half-built.
            if ((dirty & 81) == 16 && composer.getSkipping()) {
               composer.skipToGroupEnd();
               return unit;
            }

            // Column node holding the network warning
            Modifier paddedModifier = PaddingKt.padding(modifier, 8);
            // Stacks the children from the top and aligns them to the start edge.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0);
            // Read before startReusableNode, so the hash belongs to the position where this column
            // is about to be opened.
            int keyHash = composer.compoundKeyHash;
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            // Resolves any composed elements in the padded chain against this composer before the
            // result is set on the node.
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            Function0 factory = ComposeUiNode.Constructor;
            // Stops composition if the composer's applier is not an Applier, because the node
            // operations below depend on it.
            if (!(composer.applier instanceof Applier)) {
               ComposablesKt.invalidApplier();
            }

            // On first composition (inserting), createNode builds a fresh layout node from
            // ComposeUiNode.Constructor. On recomposition, useNode takes up the node already
            // recorded at this position.
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }

            // Updater.set writes the value through the setter when inserting. Otherwise it writes
            // only when the value differs from the one remembered, so an unchanged policy or local
            // map causes no node update.
            Updater.set(composer, ComposeUiNode.SetMeasurePolicy, columnPolicy);
            Updater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap);
            Function2 keyHashSetter = ComposeUiNode.SetCompositeKeyHash;
            // The key hash is pushed when the node is new, or when the remembered hash no longer
            // equals keyHash. An equal hash on recomposition skips the update.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
               NodeUpdates.updateCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter);
            }

            Updater.set(composer, ComposeUiNode.SetModifier, materialized);
            // The warning is the only child of the column and uses 8 sp text.
            TextKt.Text("⚠ ATAK Network: ensure your device and ATAK are on the same network. You may need to add a network input in ATAK (Settings → Network Preferences → Network Connections) for the multicast group or unicast IP.", null, ColorKt.Color(4291991842L), TextUnitKt.getSp(8), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
            // Closes the column node opened above. Without it, later emissions would land inside
            // this column.
            composer.end(true);
            return unit;
         }
         case 3: {
            ComposerImpl composer = (ComposerImpl)composerArg;
            int dirty = ((Number)changedArg).intValue();
            if ((dirty & 81) != 16 || !composer.getSkipping()) {
               TextKt.Text("⎘ Copy connection info", null, 0L, TextUnitKt.getSp(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 4: {
            ComposerImpl composer = (ComposerImpl)composerArg;
            int dirty = ((Number)changedArg).intValue();
            // This is the same skip test as case 0. The early return keeps the two nested node
            // groups below from being opened when nothing will be emitted.
            if ((dirty & 81) == 16 && composer.getSkipping()) {
               composer.skipToGroupEnd();
               return unit;
            }

            // Row node: icon, title column, badge
            Modifier paddedModifier = PaddingKt.padding(modifier, 14);
            Alignment.Vertical rowAlignment = Alignment.Top;
            // Places the children from the start edge and aligns them to the row's top.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, rowAlignment, composer, 48);
            int keyHash = composer.compoundKeyHash;
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            Function0 factory = ComposeUiNode.Constructor;
            // Computed once and rechecked before the nested column, because both nodes are created
            // through the same composer.
            boolean validApplier = composer.applier instanceof Applier;
            if (!validApplier) {
               ComposablesKt.invalidApplier();
            }

            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }

            // The setters are held in locals so that the nested column below writes its node
            // through the same four operations.
            Function2 measurePolicySetter = ComposeUiNode.SetMeasurePolicy;
            Updater.set(composer, measurePolicySetter, rowPolicy);
            Function2 localMapSetter = ComposeUiNode.SetResolvedCompositionLocals;
            Updater.set(composer, localMapSetter, localMap);
            Function2 keyHashSetter = ComposeUiNode.SetCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
               NodeUpdates.updateCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter);
            }

            Function2 modifierSetter = ComposeUiNode.SetModifier;
            Updater.set(composer, modifierSetter, materialized);
            // The icon glyph is the row's first child, with 12 of end padding that separates it
            // from the text column.
            TextKt.Text("\u2708\ufe0f", PaddingKt.padding(modifier, 0.0F, 0.0F, 12, 0.0F, 11), 0L, TextUnitKt.getSp(24), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3126, 0, 131060);
            // A weight of 1 lets the text column take the width left after the icon and the badge
            // are measured.
            Modifier weightModifier = RowScope.weight(1.0F);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0);
            int columnKeyHash = composer.compoundKeyHash;
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, weightModifier);
            if (!validApplier) {
               ComposablesKt.invalidApplier();
            }

            // This opens a second node nested inside the row. It follows the same create-or-reuse
            // and setter sequence as the row itself.
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }

            Updater.set(composer, measurePolicySetter, columnPolicy);
            Updater.set(composer, localMapSetter, columnLocalMap);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
               NodeUpdates.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, keyHashSetter);
            }

            Updater.set(composer, modifierSetter, columnMaterialized);
            // The bold title uses an unspecified color, so the text falls back to the color it
            // inherits.
            TextKt.Text("MAVLink Bridge", null, Color.Unspecified, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196998, 0, 131034);
            TextKt.Text("DUSS↔MAVLink — TCP 5760 / UDP 14550 (Phase 4)", null, ColorKt.Color(4282928984L), TextUnitKt.getSp(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
            // Closes the nested column, so the badge Surface below becomes the row's third child
            // and not a child of the column.
            composer.end(true);
            // The badge takes the theme's small shape from LocalShapes and draws
            // BridgeCardSlots.badge inside a fixed background color.
            SurfaceKt.Surface(null, ((Shapes)composer.consume(ShapesKt.LocalShapes)).small, ColorKt.Color(4281146368L), 0L, 0.0F, 0.0F, null, BridgeCardSlots.badge, composer, 12583296, 121);
            // This closes the row. Each startReusableNode above needs exactly one end(true), or the
            // node tree goes out of balance.
            composer.end(true);
            return unit;
         }
         case 5: {
            ComposerImpl composer = (ComposerImpl)composerArg;
            int dirty = ((Number)changedArg).intValue();
            // Label for the share-bundle button. It uses the same skip test as case 0.
            if ((dirty & 81) != 16 || !composer.getSkipping()) {
               TextKt.Text("Share bundle", null, 0L, TextUnitKt.getSp(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 6: {
            ComposerImpl composer = (ComposerImpl)composerArg;
            int dirty = ((Number)changedArg).intValue();
            if ((dirty & 81) != 16 || !composer.getSkipping()) {
               // A single glyph in a fixed color at 13 sp. It is the copy-text button's only
               // content.
               TextKt.Text("⎘", null, ColorKt.Color(4283999999L), TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 7: {
            ComposerImpl composer = (ComposerImpl)composerArg;
            int dirty = ((Number)changedArg).intValue();
            if ((dirty & 81) != 16 || !composer.getSkipping()) {
               // Label text at 10 sp for the loop button.
               TextKt.Text("Loop (5 s)", null, 0L, TextUnitKt.getSp(10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 8: {
            ComposerImpl composer = (ComposerImpl)composerArg;
            int dirty = ((Number)changedArg).intValue();
            // This is the same skip test as case 0. It returns before any node is opened.
            if ((dirty & 81) == 16 && composer.getSkipping()) {
               composer.skipToGroupEnd();
               return unit;
            }

            // Row node: status dot, title column, badge
            Modifier paddedModifier = PaddingKt.padding(modifier, 14);
            Alignment.Vertical rowAlignment = Alignment.Top;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, rowAlignment, composer, 48);
            int keyHash = composer.compoundKeyHash;
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            Function0 factory = ComposeUiNode.Constructor;
            boolean validApplier = composer.applier instanceof Applier;
            if (!validApplier) {
               ComposablesKt.invalidApplier();
            }

            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }

            Function2 measurePolicySetter = ComposeUiNode.SetMeasurePolicy;
            Updater.set(composer, measurePolicySetter, rowPolicy);
            Function2 localMapSetter = ComposeUiNode.SetResolvedCompositionLocals;
            Updater.set(composer, localMapSetter, localMap);
            Function2 keyHashSetter = ComposeUiNode.SetCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
               NodeUpdates.updateCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter);
            }

            Function2 modifierSetter = ComposeUiNode.SetModifier;
            Updater.set(composer, modifierSetter, materialized);
            // One value sets both the dot's diameter and the spacer's width, so changing it
            // resizes the dot and the gap together.
            float dotSize = 8;
            Modifier dotModifier = SizeKt.size(modifier, dotSize);
            CompositionLocal shapesLocal = ShapesKt.LocalShapes;
            Shape dotShape = ((Shapes)composer.consume(shapesLocal)).small;
            // Color.Unspecified is reused as the dot Surface's color and the title's text color,
            // so changing this local affects both.
            long titleColor = Color.Unspecified;
            // The status dot is an 8-by-8 Surface in the theme's small shape, and
            // ProtocolCardSlots.mavlinkDot supplies its content.
            SurfaceKt.Surface(dotModifier, dotShape, titleColor, 0L, 0.0F, 0.0F, null, ProtocolCardSlots.mavlinkDot, composer, 12583302, 120);
            // Separates the dot from the text column by the same width as the dot.
            SpacerKt.Spacer(composer, SizeKt.width(modifier, dotSize));
            // The column takes the row width left after the dot, the spacer and the badge are
            // measured.
            Modifier weightModifier = RowScope.weight(1.0F);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0);
            int columnKeyHash = composer.compoundKeyHash;
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, weightModifier);
            if (!validApplier) {
               ComposablesKt.invalidApplier();
            }

            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }

            Updater.set(composer, measurePolicySetter, columnPolicy);
            Updater.set(composer, localMapSetter, columnLocalMap);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
               NodeUpdates.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, keyHashSetter);
            }

            Updater.set(composer, modifierSetter, columnMaterialized);
            // The bold title shares the unspecified color with the dot above.
            TextKt.Text("MAVLink Protocol", null, titleColor, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196998, 0, 131034);
            TextKt.Text("ArduPilot / PX4 — native MAVLink, no activation needed", null, ColorKt.Color(4282928984L), TextUnitKt.getSp(10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
            // Closes the title column before the badge, so the badge stays a direct child of the
            // row.
            composer.end(true);
            // The badge reads LocalShapes again through the same CompositionLocal and uses the
            // small shape for its corner style.
            SurfaceKt.Surface(null, ((Shapes)composer.consume(shapesLocal)).small, ColorKt.Color(4281146368L), 0L, 0.0F, 0.0F, null, ProtocolCardSlots.mavlinkBadge, composer, 12583296, 121);
            // Closes the row. This balances the first startReusableNode in this branch.
            composer.end(true);
            return unit;
         }
         case 9: {
            ComposerImpl composer = (ComposerImpl)composerArg;
            int dirty = ((Number)changedArg).intValue();
            // This is the same skip test as case 0. The layout below matches case 8 and differs
            // only in its slot contents and texts.
            if ((dirty & 81) == 16 && composer.getSkipping()) {
               composer.skipToGroupEnd();
               return unit;
            }

            // Row node: status dot, title column, badge
            Modifier paddedModifier = PaddingKt.padding(modifier, 14);
            Alignment.Vertical rowAlignment = Alignment.Top;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, rowAlignment, composer, 48);
            int keyHash = composer.compoundKeyHash;
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            Function0 factory = ComposeUiNode.Constructor;
            boolean validApplier = composer.applier instanceof Applier;
            if (!validApplier) {
               ComposablesKt.invalidApplier();
            }

            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }

            Function2 measurePolicySetter = ComposeUiNode.SetMeasurePolicy;
            Updater.set(composer, measurePolicySetter, rowPolicy);
            Function2 localMapSetter = ComposeUiNode.SetResolvedCompositionLocals;
            Updater.set(composer, localMapSetter, localMap);
            Function2 keyHashSetter = ComposeUiNode.SetCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
               NodeUpdates.updateCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter);
            }

            Function2 modifierSetter = ComposeUiNode.SetModifier;
            Updater.set(composer, modifierSetter, materialized);
            float dotSize = 8;
            Modifier dotModifier = SizeKt.size(modifier, dotSize);
            CompositionLocal shapesLocal = ShapesKt.LocalShapes;
            Shape dotShape = ((Shapes)composer.consume(shapesLocal)).small;
            long titleColor = Color.Unspecified;
            // ProtocolCardSlots.otherDot fills this dot, which is sized and colored the same way
            // as case 8's dot.
            SurfaceKt.Surface(dotModifier, dotShape, titleColor, 0L, 0.0F, 0.0F, null, ProtocolCardSlots.otherDot, composer, 12583302, 120);
            SpacerKt.Spacer(composer, SizeKt.width(modifier, dotSize));
            Modifier weightModifier = RowScope.weight(1.0F);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0);
            int columnKeyHash = composer.compoundKeyHash;
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, weightModifier);
            if (!validApplier) {
               ComposablesKt.invalidApplier();
            }

            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }

            Updater.set(composer, measurePolicySetter, columnPolicy);
            Updater.set(composer, localMapSetter, columnLocalMap);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
               NodeUpdates.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, keyHashSetter);
            }

            Updater.set(composer, modifierSetter, columnMaterialized);
            // The title uses the same unspecified color as this branch's dot.
            TextKt.Text("Other Protocols", null, titleColor, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196998, 0, 131034);
            TextKt.Text("Autel, Parrot, Skydio — each brand adds its own section here", null, ColorKt.Color(4282928984L), TextUnitKt.getSp(10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
            // Ends the title column opened just above.
            composer.end(true);
            // The badge content comes from ProtocolCardSlots.otherBadge. Its shape and background
            // match the other cards.
            SurfaceKt.Surface(null, ((Shapes)composer.consume(shapesLocal)).small, ColorKt.Color(4281146368L), 0L, 0.0F, 0.0F, null, ProtocolCardSlots.otherBadge, composer, 12583296, 121);
            // Closes the row node. Each branch must close exactly as many nodes as it opened.
            composer.end(true);
            return unit;
         }
         case 10: {
            ComposerImpl composer = (ComposerImpl)composerArg;
            int dirty = ((Number)changedArg).intValue();
            if ((dirty & 81) != 16 || !composer.getSkipping()) {
               // Emits three siblings in a row: the glyph, a 4-wide spacer and the "Full" label.
               // The caller's layout places them, since no node is opened here.
               TextKt.Text("⛶", null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
               SpacerKt.Spacer(composer, SizeKt.width(modifier, 4));
               TextKt.Text("Full", null, 0L, TextUnitKt.getSp(10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 11: {
            ComposerImpl composer = (ComposerImpl)composerArg;
            int dirty = ((Number)changedArg).intValue();
            if ((dirty & 81) != 16 || !composer.getSkipping()) {
               // Plain label with default size and color.
               TextKt.Text("Exit", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         // Catches index 12 (stopButton) and any index with no case.
         default: {
            ComposerImpl composer = (ComposerImpl)composerArg;
            int dirty = ((Number)changedArg).intValue();
            if ((dirty & 81) != 16 || !composer.getSkipping()) {
               // Same default-styled label as case 11, with the text changed.
               TextKt.Text("Stop", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
      }
   }
}
