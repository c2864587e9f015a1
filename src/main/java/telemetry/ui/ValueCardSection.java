/*
 * Builds a padded column that holds a text field showing value and sending edits to onValueChange,
 * followed by a small hint text. The field is disabled while readOnly is true. The column node is
 * opened with the same composer sequence used by the other card bodies and closed by
 * composer.q(true).
 */
package telemetry.ui;

import G.r1_2;
import G.z0_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Card body with a text field bound to value and a fixed hint line below it.
 */
public final class ValueCardSection extends Lambda implements Function3 {
    public final boolean readOnly;
    public final String value;
    public final Function1 onValueChange;
    public final int changedBits;

    public ValueCardSection(boolean readOnly, String value, Function1 onValueChange, int changedBits) {
        super(3);
        this.readOnly = readOnly;
        this.value = value;
        this.onValueChange = onValueChange;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        v.t_2 cardScope = (v.t_2) scopeArg;
        J.r_2 composer = (J.r_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
        // When changed & 81 equals 16 and composer.y() returns true, nothing is emitted and only
        // composer.N() runs.
        if ((changed & 81) != 16 || !composer.y()) {
            V.n_2 modifier = V.n_2.b;
            V.q_2 paddedModifier = androidx.compose.foundation.layout.b_2.g(modifier, 8);
            v.a_2 horizontalArrangement = v.i_2.a;
            // Children are spaced with v.e_2(4) and aligned with V.b_2.t, inside a column padded
            // by 8.
            v.s_2 columnPolicy = v.q_2.a(new v.e_2(4), V.b_2.t, composer, 6);
            int columnKey = composer.P;
            J.r0_2 columnLocals = composer.n();
            V.q_2 columnModifier = V.a_2.d(composer, paddedModifier);
            t0.f_2.f.getClass();
            t0.j_2 nodeFactory = t0.e_2.b;
            // The node is opened only when composer.a_3 is a J.e_2. Otherwise J.d_2.H() is called
            // and throw null follows.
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
            J.d_2.S(composer, t0.e_2.e, columnPolicy);
            J.d_2.S(composer, t0.e_2.d, columnLocals);
            t0.d_2 setKeyHash = t0.e_2.f;
            // The key is stored only while composer.O is true or when composer.I() differs from
            // it.
            if (composer.O || !Intrinsics.areEqual(composer.I(), columnKey)) {
                B1.d_2.o(columnKey, composer, columnKey, setKeyHash);
            }
            J.d_2.S(composer, t0.e_2.c, columnModifier);
            V.q_2 fieldModifier = androidx.compose.foundation.layout.c_2.k(modifier, 100);
            // The field is editable only while readOnly is false.
            boolean enabled = !this.readOnly;
            // The only style value set is a text size of 12.
            C0.L_2 textStyle = new C0.L_2(0L, a.a_2.K(12), null, null, 0L, 0, 0L, 16777213);
            R.a_2 label = CardContents.fieldLabel;
            int changedBits = this.changedBits;
            // Bits 7–9 of changedBits go to bits 1–3 and bits 19–21 go to bits 4–6, and both are
            // OR-ed with 1769856. For example, changedBits = 1 << 19 gives 16 | 1769856.
            z0_2.a(this.value, this.onValueChange, fieldModifier, enabled, false, textStyle, label, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, ((changedBits >> 6) & 14) | 1769856 | ((changedBits >> 15) & 112), 12582912, 0, 8257424);
            long hintSize = a.a_2.K(8);
            // The hint is a fixed string and does not depend on value, so it stays the same
            // while the field is edited.
            r1_2.b("Default: 8554. Change before enabling.", null, c0.r_2.c, hintSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
            // Closes the column. Without this call the caller's later calls would land one node
            // too deep.
            composer.q(true);
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }
}
