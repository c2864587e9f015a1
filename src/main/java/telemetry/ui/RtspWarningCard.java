/*
 * Card content that lays out a padded column holding a port text field with a warning line below
 * it. The field shows value, reports edits through onValueChange, and is enabled only when
 * readOnly is false. changed and changed1 contribute bits to the field's flag word. The column
 * node is emitted by hand through the composer, so the calls from composer.V through
 * composer.q(true) must stay in this order.
 */
package telemetry.ui;

import G.r1_2;
import G.z0_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class RtspWarningCard extends Lambda implements Function3 {
    public final boolean readOnly;
    public final String value;
    public final Function1 onValueChange;
    public final int changed;
    public final int changed1;

    public RtspWarningCard(boolean readOnly, String value, Function1 onValueChange, int changed, int changed1) {
        super(3);
        this.readOnly = readOnly;
        this.value = value;
        this.onValueChange = onValueChange;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        v.t_2 cardScope = (v.t_2) scopeArg;
        J.r_2 composer = (J.r_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
        if ((intValue & 81) == 16 && composer.y()) {
            composer.N();
        } else {
            V.n_2 base = V.n_2.b;
            V.q_2 modifier = androidx.compose.foundation.layout.b_2.g(base, 8);
            v.a_2 alignment = v.i_2.a;
            v.s_2 columnPolicy = v.q_2.a(new v.e_2(4), V.b_2.t, composer, 6);
            // The composer's key is captured before the node is emitted and is later compared with
            // composer.I().
            int key = composer.P;
            J.r0_2 localMap = composer.n();
            V.q_2 materialized = V.a_2.d(composer, modifier);
            t0.f_2.f.getClass();
            t0.j_2 nodeFactory = t0.e_2.b;
            // A layout node can only be emitted through the UI applier.
            if (!(composer.a_3 instanceof J.e_2)) {
                J.d_2.H();
                throw null;
            }
            composer.V();
            // When composer.O is true a node is made from nodeFactory; otherwise composer.e0()
            // runs instead and no node is created.
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.e0();
            }
            // The column policy, the local map and the materialized modifier are each written
            // through J.d_2.S under their own t0.e_2 key, with the key-hash step placed between
            // the local map and the modifier.
            J.d_2.S(composer, t0.e_2.e, columnPolicy);
            J.d_2.S(composer, t0.e_2.d, localMap);
            t0.d_2 setKeyHash = t0.e_2.f;
            // Runs when composer.O is set or when the value read back differs from the captured
            // key, so a differing value is never left in place.
            if (composer.O || !Intrinsics.areEqual(composer.I(), key)) {
                B1.d_2.o(key, composer, key, setKeyHash);
            }
            J.d_2.S(composer, t0.e_2.c, materialized);
            V.q_2 fieldModifier = androidx.compose.foundation.layout.c_2.k(base, 100);
            boolean enabled = !this.readOnly;
            C0.L_2 textStyle = new C0.L_2(0L, a.a_2.K(12), null, null, 0L, 0, 0L, 16777213);
            R.a_2 label = RowLambdas.portFieldLabel;
            // The first flag word is bits 24 and up of changed masked to 14, ORed with 1769856 and
            // with bits 3 and up of changed1 masked to 112; changed = 0x02000000 and changed1 = 0
            // give 2 | 1769856 = 1769858.
            z0_2.a(this.value, this.onValueChange, fieldModifier, enabled, false, textStyle, label, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, ((this.changed >> 24) & 14) | 1769856 | ((this.changed1 >> 3) & 112), 12582912, 0, 8257424);
            r1_2.b("⚠ Must differ from RTSP Video port to avoid conflict.", null, graphics.G_2.d(4291991842L), a.a_2.K(8), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
            // composer.q(true) closes the column node opened above and must stay matched with that
            // opening.
            composer.q(true);
        }
        return Unit.INSTANCE;
    }
}
