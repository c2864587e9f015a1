/*
 * Implements a two-argument function whose behaviour is picked by variant at construction, with
 * payload and option reinterpreted per variant. Variant 0 treats payload as a list of delimiter
 * strings and option as ignore-case, and, given text and a start index, returns a Pair of the
 * earliest matching position and the matched delimiter's length, or null; MatchSequence keeps an
 * instance as its nextMatcher function. Every other variant treats payload as a Subsystem and
 * option as a toggle, and emits one Compose row summarising that subsystem.
 */
package text.regex;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.font.FontFamily;

import app.command.Subsystem;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Updater;

import kotlin.Unit;
import kotlin.Pair;

import kotlin.jvm.functions.Function2;

import helpers.Messages;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.RowScope;

import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

import overlay.OverlayLambdas;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.unit.TextUnitKt;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.ranges.IntProgression;
import kotlin.text.StringsKt;

public final class CommandListOverlay extends Lambda implements Function2 {
    public final int variant;
    /**
     * Its type depends on variant: a List of String for 0, a Subsystem otherwise; a mismatch fails
     * with ClassCastException in invoke.
     */
    public final Object payload;
    /**
     * Ignore-case flag for variant 0; for the row it chooses the up triangle when true and the
     * down triangle when false.
     */
    public final boolean option;

    public CommandListOverlay(int variant, Object payload, boolean option) {
        super(2);
        this.variant = variant;
        this.payload = payload;
        this.option = option;
    }

    // variant 0 finds the first delimiter at or after an index; any other variant draws a subsystem row
    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.variant) {
            case 0: {
                CharSequence sequence = (CharSequence) o;
                // The second argument is the start index, boxed as a Number.
                int intValue = ((Number) o1).intValue();
                Intrinsics.checkNotNullParameter(sequence, "$this$$receiver");
                Pair result = null;
                List delimiters = (List) payload;
                boolean ignoreCase = option;
                Pair found;
                search: {
                    // Fast path: exactly one delimiter with a case-sensitive search delegates to
                    // indexOf, giving the first occurrence at or after the start.
                    if (!ignoreCase && delimiters.size() == 1) {
                        int size = delimiters.size();
                        if (size == 0) {
                            throw new NoSuchElementException("List is empty.");
                        }
                        if (size != 1) {
                            throw new IllegalArgumentException("List has more than one element.");
                        }
                        String s = (String) delimiters.get(0);
                        int index = StringsKt.indexOf(sequence, s, intValue, false);
                        if (index >= 0) {
                            Integer integer = index;
                            found = new Pair(integer, s);
                        } else {
                            found = null;
                        }
                    } else {
                        // The start is clamped to 0 and positions run up to and including length,
                        // so an empty delimiter can still match at the very end; a start beyond
                        // length leaves last below start, so nothing is scanned and null results.
                        IntProgression range = IntProgression.Companion.fromClosedRange(intValue = intValue < 0 ? 0 : intValue, sequence.length(), 1);
                        // Plain Strings use regionMatches; other CharSequences go through
                        // regionMatchesImpl, with the same per-position logic.
                        boolean isString = sequence instanceof String;
                        int last = range.getLast();
                        if (isString) {
                            if (intValue <= last) {
                                while (true) {
                                    // At each position the delimiters are tried in list order and
                                    // the first that matches wins, even if a longer one also
                                    // matches there. Example: text "a,b;c", delimiters [";", ","],
                                    // start 0: position 0 fails, position 1 matches ",", giving
                                    // Pair(1, ",").
                                    Iterator iterator = delimiters.iterator();
                                    Object o2;
                                    String s;
                                    String s1;
                                    do {
                                        if (!iterator.hasNext()) {
                                            o2 = null;
                                            break;
                                        }
                                        o2 = iterator.next();
                                        s = (String) o2;
                                        s1 = (String) sequence;
                                    } while (!StringsKt.regionMatches(s, 0, s1, intValue, s.length(), ignoreCase));
                                    String s2 = (String) o2;
                                    // A non-null hit ends the whole search through the labelled
                                    // break; otherwise the position advances until it reaches
                                    // last.
                                    if (s2 != null) {
                                        Integer integer = intValue;
                                        found = new Pair(integer, s2);
                                        break search;
                                    }
                                    if (intValue == last) {
                                        break;
                                    }
                                    intValue++;
                                }
                                found = null;
                            } else {
                                found = null;
                            }
                        } else if (intValue <= last) {
                            while (true) {
                                Iterator iterator = delimiters.iterator();
                                Object o2;
                                String s;
                                do {
                                    if (!iterator.hasNext()) {
                                        o2 = null;
                                        break;
                                    }
                                    o2 = iterator.next();
                                    s = (String) o2;
                                } while (!StringsKt.regionMatchesImpl(s, 0, sequence, intValue, s.length(), ignoreCase));
                                String s1 = (String) o2;
                                if (s1 != null) {
                                    Integer integer = intValue;
                                    found = new Pair(integer, s1);
                                    break search;
                                }
                                if (intValue == last) {
                                    break;
                                }
                                intValue++;
                            }
                            found = null;
                        } else {
                            found = null;
                        }
                    }
                }
                // The delimiter text is replaced by its length, so the example above returns
                // Pair(1, 1); with no hit the result stays null.
                if (found != null) {
                    Integer integer = ((String) found.getSecond()).length();
                    result = new Pair(found.getFirst(), integer);
                }
                return result;
            }
            default: {
                ComposerImpl composer = (ComposerImpl) o;
                // When the changed bits masked by 0xb equal 2 and the composer is skipping, the
                // previous output is kept and no node is emitted.
                if ((((Number) o1).intValue() & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier.Companion modifier = Modifier.Companion;
                    Modifier padded = PaddingKt.padding(modifier, 12, 10);
                    Alignment.Vertical center = Alignment.CenterVertically;
                    // The row lays children out from the start and centres them vertically.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, center, composer, 48);
                    int keyHash = composer.compoundKeyHash;
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeUiNode.Constructor;
                    // Rows require an Applier; any other applier ends this path with an
                    // exception.
                    if (!(composer.applier instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    // A new layout node is created while inserting; on recomposition the existing
                    // node is reused, and the setters below update it.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, ComposeUiNode.SetMeasurePolicy, rowPolicy);
                    Updater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap);
                    Function2 setKeyHash = ComposeUiNode.SetCompositeKeyHash;
                    // The key hash is written only on first insertion or when it differs from the
                    // remembered value, avoiding redundant updates.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        Messages.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    Updater.set(composer, ComposeUiNode.SetModifier, materialized);
                    // 8 serves as the swatch size and two of the gaps; the gap before the hex text
                    // is 6.
                    float gap = 8;
                    Modifier boxModifier = SizeKt.size(modifier, gap);
                    CornerBasedShape shape = ((Shapes) composer.consume(ShapesKt.LocalShapes)).small;
                    Object[] args = new Object[1];
                    Subsystem subsystem = (Subsystem) payload;
                    // A small square swatch filled with subsystem.color, with empty content,
                    // shaped by the theme's small corner shape.
                    SurfaceKt.Surface(boxModifier, shape, ColorKt.Color(subsystem.color), 0L, 0.0F, 0.0F, null, OverlayLambdas.emptyContent, composer, 12582918, 120);
                    SpacerKt.Spacer(composer, SizeKt.width(modifier, gap));
                    TextStyle headerStyle = ((Typography) composer.consume(TypographyKt.LocalTypography)).titleSmall;
                    FontWeight weight = FontWeight.SemiBold;
                    TextKt.Text(subsystem.name, null, 0L, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, headerStyle, composer,
                            196608, 0, 65502);
                    // A weight of 1 makes this spacer take the free width, pushing the count, hex
                    // code and arrow to the row's end.
                    SpacerKt.Spacer(composer, RowScope.weight(1.0F));
                    // Example: a subsystem with 12 commands shows "12 cmds".
                    String count = subsystem.commands.size() + " cmds";
                    long smallSize = TextUnitKt.getSp(10);
                    long muted = Color.Gray;
                    TextKt.Text(count, null, muted, smallSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            3456, 0, 131058);
                    SpacerKt.Spacer(composer, SizeKt.width(modifier, 6));
                    args[0] = subsystem.cmdSet;
                    // Renders cmdSet as uppercase hex with at least two digits: 5 gives 0x05, 171
                    // gives 0xAB; the args array was allocated earlier and filled just before this
                    // call.
                    String hex = String.format("0x%02X", Arrays.copyOf(args, 1));
                    FontFamily monospace = FontFamily.Monospace;
                    TextKt.Text(hex, null, muted, TextUnitKt.getSp(11), null, null, monospace, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 3456, 0, 130994);
                    SpacerKt.Spacer(composer, SizeKt.width(modifier, gap));
                    TextKt.Text(option ? "\u25b2" : "\u25bc", null, muted, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 3456, 0, 131058);
                    // Closes the node opened by startNode; without this call the composer's groups
                    // would be left unbalanced.
                    composer.end(true);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
