/*
 * Builds a card as nested layout nodes: a column padded by 10 holds a row containing a badge that
 * shows the caption, a text column with subtitle and description, and a switch bound to enabled
 * and onClick. Below the row comes an indented content column, added only when content is
 * non-null. Each node is opened with the same sequence of calls (policy, locals, key check,
 * modifier) and closed with composer.q(true), so every opening needs its matching close. The
 * enabled flag changes the badge, text and switch colors.
 */
package telemetry.ui;

import G.L0_2;
import G.M0_2;
import G.R0_2;
import G.S0_2;
import G.r1_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Card body that takes three arguments (scope, composer, changed flags), so super(3) matches invoke.
 * All fields are fixed at construction, so new values need a new instance.
 */
public final class CardSection extends Lambda implements Function3 {
    public final String caption;
    public final long color;
    public final boolean enabled;
    public final Function1 onClick;
    public final Function3 content;
    public final int changedBits;
    public final String subtitle;
    public final String description;

    public CardSection(Function3 content, int changedBits, boolean enabled, long color, Function1 onClick, String caption, String subtitle, String description) {
        super(3);
        this.content = content;
        this.changedBits = changedBits;
        this.enabled = enabled;
        this.color = color;
        this.onClick = onClick;
        this.caption = caption;
        this.subtitle = subtitle;
        this.description = description;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        v.t_2 cardScope = (v.t_2) scopeArg;
        J.r_2 composer = (J.r_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
        // The card is built unless changed & 81 equals 16 and composer.y() returns true. In that
        // case only composer.N() runs.
        if ((changed & 81) != 16 || !composer.y()) {
            V.n_2 modifier = V.n_2.b;
            // Only the outer column gets the padding of 10. The plain modifier is reused for the
            // row and as the base for the badge, the gap and the content modifiers.
            V.q_2 paddedModifier = androidx.compose.foundation.layout.b_2.g(modifier, 10);
            v.f_2 verticalArrangement = v.i_2.c;
            V.g_2 horizontalAlignment = V.b_2.t;
            // The same arrangement and alignment are passed again for the text column, so both
            // columns are laid out with the same settings.
            v.s_2 columnPolicy = v.q_2.a(verticalArrangement, horizontalAlignment, composer, 0);
            // The key is read before the node opens. It is written through B1.d_2.o only while
            // composer.O is true or when composer.I() no longer equals it.
            int columnKey = composer.P;
            J.r0_2 columnLocals = composer.n();
            V.q_2 columnModifier = V.a_2.d(composer, paddedModifier);
            t0.f_2.f.getClass();
            t0.j_2 nodeFactory = t0.e_2.b;
            // Every node requires composer.a_3 to be a J.e_2. Otherwise J.d_2.H() is called, and
            // if that returns, throw null raises a NullPointerException.
            if (!(composer.a_3 instanceof J.e_2)) {
                J.d_2.H();
                throw null;
            }
            composer.V();
            // While composer.O is true a node is created from nodeFactory. Otherwise composer.e0()
            // is called instead.
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.e0();
            }
            // Policy, locals and modifier are stored under the t0.e_2 keys in this order, around
            // the key check. Each nested node below repeats the same order.
            J.d_2.S(composer, t0.e_2.e, columnPolicy);
            J.d_2.S(composer, t0.e_2.d, columnLocals);
            t0.d_2 setKeyHash = t0.e_2.f;
            if (composer.O || !Intrinsics.areEqual(composer.I(), columnKey)) {
                B1.d_2.o(columnKey, composer, columnKey, setKeyHash);
            }
            J.d_2.S(composer, t0.e_2.c, columnModifier);
            V.h_2 verticalAlignment = V.b_2.r;
            // The row is opened with V.b_2.r and flags 48. The badge, the gap, the text column and
            // the switch are its children until the q(true) after the switch.
            v.G_2 rowPolicy = v.F_2.a(v.i_2.a, verticalAlignment, composer, 48);
            int rowKey = composer.P;
            J.r0_2 rowLocals = composer.n();
            V.q_2 rowModifier = V.a_2.d(composer, modifier);
            if (!(composer.a_3 instanceof J.e_2)) {
                J.d_2.H();
                throw null;
            }
            composer.V();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.e0();
            }
            J.d_2.S(composer, t0.e_2.e, rowPolicy);
            J.d_2.S(composer, t0.e_2.d, rowLocals);
            if (composer.O || !Intrinsics.areEqual(composer.I(), rowKey)) {
                B1.d_2.o(rowKey, composer, rowKey, setKeyHash);
            }
            J.d_2.S(composer, t0.e_2.c, rowModifier);
            V.q_2 badgeModifier = androidx.compose.foundation.layout.c_2.g(modifier, 28);
            // The badge color is derived from color with factor 0.25 when enabled and 0.1 when
            // disabled.
            long badgeColor = c0.r_2.b(this.enabled ? 0.25f : 0.1f, this.color);
            // Kept in a local because the badge label, the subtitle, the description, the switch
            // and the content flags are all derived from it.
            int changedBits = this.changedBits;
            // LabelContent receives changedBits and the caption and is wrapped by R.b_2.b under
            // key -496500095. The badge modifier is built with 28.
            R0_2.a(badgeModifier, ((L0_2) composer.l(M0_2.a)).b, badgeColor, 0L, 0.0f, 0.0f, null, R.b_2.b(-496500095, composer, new LabelContent(changedBits, 1, this.caption)), composer, 12582918, 120);
            // Emits an element from a modifier built with 8 between the badge and the text column.
            // Since 28 + 8 = 36, this matches the content indent used below.
            v.b_2.a(composer, androidx.compose.foundation.layout.c_2.k(modifier, 8));
            V.q_2 weightModifier = v.H_2.a(1.0f);
            v.s_2 textColumnPolicy = v.q_2.a(verticalArrangement, horizontalAlignment, composer, 0);
            int textColumnKey = composer.P;
            J.r0_2 textColumnLocals = composer.n();
            V.q_2 textColumnModifier = V.a_2.d(composer, weightModifier);
            if (!(composer.a_3 instanceof J.e_2)) {
                J.d_2.H();
                throw null;
            }
            composer.V();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.e0();
            }
            J.d_2.S(composer, t0.e_2.e, textColumnPolicy);
            J.d_2.S(composer, t0.e_2.d, textColumnLocals);
            if (composer.O || !Intrinsics.areEqual(composer.I(), textColumnKey)) {
                B1.d_2.o(textColumnKey, composer, textColumnKey, setKeyHash);
            }
            J.d_2.S(composer, t0.e_2.c, textColumnModifier);
            H0.k_2 fontWeight = H0.k_2.l;
            long titleSize = a.a_2.K(12);
            // The subtitle uses c0.r_2.d when enabled and a fixed packed color otherwise. That
            // same packed color becomes the description color when enabled.
            long titleColor = this.enabled ? c0.r_2.d : graphics.G_2.d(4287337630L);
            // (changedBits >> 6) & 14 moves bits 7–9 into bits 1–3. For example, changedBits = 128
            // gives 2, which is then OR-ed with 199680.
            r1_2.b(this.subtitle, null, titleColor, titleSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, ((changedBits >> 6) & 14) | 199680, 0, 131026);
            boolean enabled = this.enabled;
            long descriptionSize = a.a_2.K(9);
            long descriptionColor = enabled ? graphics.G_2.d(4287337630L) : graphics.G_2.d(4282928984L);
            // shiftedBits feeds the description flags here. Masked with 7168, it also feeds the
            // content flags below.
            int shiftedBits = changedBits >> 9;
            r1_2.b(this.description, null, descriptionColor, descriptionSize, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, (shiftedBits & 14) | 3072, 3072, 122866);
            // Closes the text column. The q(true) after the switch then closes the row.
            composer.q(true);
            boolean checked = this.enabled;
            Function1 onClick = this.onClick;
            long thumbColor = c0.r_2.d;
            long checkedTrackColor = graphics.G_2.d(4283880292L);
            long uncheckedThumbColor = graphics.G_2.d(4287337630L);
            long uncheckedTrackColor = graphics.G_2.d(4281349693L);
            long uncheckedBorderColor = graphics.G_2.d(4282928984L);
            long transparent = c0.r_2.g;
            float switchTokenSize = I.p_2.a;
            // Four colors are set directly and two are transparent. The rest come from G.O_2.d,
            // scaled by c0.r_2.b with factors 1.0, 0.12 or 0.38, and combined by graphics.G_2.l
            // with the p field of the composer's G.O_2.a value.
            S0_2 switchColors = new S0_2(thumbColor, checkedTrackColor, transparent, G.O_2.d(11, composer), uncheckedThumbColor, uncheckedTrackColor, uncheckedBorderColor, G.O_2.d(39, composer), graphics.G_2.l(c0.r_2.b(1.0f, G.O_2.d(35, composer)), ((G.M_2) composer.l(G.O_2.a)).p), graphics.G_2.l(c0.r_2.b(0.12f, G.O_2.d(18, composer)), ((G.M_2) composer.l(G.O_2.a)).p), transparent, graphics.G_2.l(c0.r_2.b(0.38f, G.O_2.d(18, composer)), ((G.M_2) composer.l(G.O_2.a)).p), graphics.G_2.l(c0.r_2.b(0.38f, G.O_2.d(18, composer)), ((G.M_2) composer.l(G.O_2.a)).p), graphics.G_2.l(c0.r_2.b(0.12f, G.O_2.d(39, composer)), ((G.M_2) composer.l(G.O_2.a)).p), graphics.G_2.l(c0.r_2.b(0.12f, G.O_2.d(18, composer)), ((G.M_2) composer.l(G.O_2.a)).p), graphics.G_2.l(c0.r_2.b(0.38f, G.O_2.d(39, composer)), ((G.M_2) composer.l(G.O_2.a)).p));
            // (changedBits >> 12) & 126 moves bits 13–18 into bits 1–6. For example, changedBits =
            // 1 << 13 gives 2.
            androidx.compose.material3.a_2.a(checked, onClick, null, null, false, switchColors, null, composer, (changedBits >> 12) & 126, 92);
            // Closes the row, so the optional content below becomes a direct child of the outer
            // column.
            composer.q(true);
            // This group is closed by the q(false) after the if, whether or not content is null.
            // Both outcomes therefore leave the composer at the same depth.
            composer.T(533392379);
            Function3 content = this.content;
            if (content != null) {
                v.b_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, 4));
                // The content column is indented by 36 through b_2.j and gets 4 above it from the
                // preceding element.
                V.q_2 contentPadding = androidx.compose.foundation.layout.b_2.j(modifier, 36, 0.0f, 0.0f, 0.0f, 14);
                v.e_2 spacedArrangement = new v.e_2(2);
                // Bits 10–12 of shiftedBits, which are bits 19–21 of changedBits, are kept, and 54
                // is OR-ed in. After the >> 6 & 112 below, only the kept bits remain, now in bits
                // 4–6.
                int contentChanged = (shiftedBits & 7168) | 54;
                v.s_2 contentPolicy = v.q_2.a(spacedArrangement, horizontalAlignment, composer, 6);
                int contentKey = composer.P;
                J.r0_2 contentLocals = composer.n();
                V.q_2 contentModifier = V.a_2.d(composer, contentPadding);
                if (!(composer.a_3 instanceof J.e_2)) {
                    J.d_2.H();
                    throw null;
                }
                composer.V();
                if (composer.O) {
                    composer.m(nodeFactory);
                } else {
                    composer.e0();
                }
                J.d_2.S(composer, t0.e_2.e, contentPolicy);
                J.d_2.S(composer, t0.e_2.d, contentLocals);
                if (composer.O || !Intrinsics.areEqual(composer.I(), contentKey)) {
                    B1.d_2.o(contentKey, composer, contentKey, setKeyHash);
                }
                J.d_2.S(composer, t0.e_2.c, contentModifier);
                // Content gets v.t_2.a as scope. For example, changedBits = 1 << 19 gives
                // contentChanged = 1078, so the flags are 6 | 16 = 22.
                content.invoke(v.t_2.a, composer, 6 | ((contentChanged >> 6) & 112));
                // Closes the content column, but only on the path where it was opened.
                composer.q(true);
            }
            composer.q(false);
            // Closes the outer column opened first, which balances the whole card.
            composer.q(true);
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }
}
