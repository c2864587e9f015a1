/*
 * Draws a status row from one receiving flag: a row with spacing 8, built from a modifier padded
 * by 12 and 6, holding an indicator text and a status sentence. Both texts switch on receiving.
 * The sentence colour comes from composer.l(G.O_2.a) when receiving and is c0.r_2.c otherwise. The
 * node setup follows the same sequence as the box branch of LabelContent: a J.e_2 check,
 * composer.V(), m or e0, then the keyed J.d_2.S calls.
 */
package telemetry.ui;

import G.r1_2;
import G.x1_2;
import G.y1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TelemetryStatusRow extends Lambda implements Function2 {
   public final boolean receiving;

   public TelemetryStatusRow(boolean receiving) {
      super(2);
      this.receiving = receiving;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      J.r_2 composer = (J.r_2) composerArg;
      if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.y()) {
         composer.N();
      } else {
         // The padding is applied before materializing, so the values 12 and 6 belong to the row
         // node itself rather than to its children.
         V.q_2 padded = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.a, 12, 6);
         v.G_2 rowPolicy = v.F_2.a(new v.e_2(8), V.b_2.r, composer, 54);
         int hash = composer.P;
         J.r0_2 locals = composer.n();
         V.q_2 materialized = V.a_2.d(composer, padded);
         t0.j_2 nodeFactory = t0.e_2.b;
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
         J.d_2.S(composer, t0.e_2.d, locals);
         t0.d_2 setHash = t0.e_2.f;
         // The hash update runs only when composer.O is true or composer.I() no longer equals the
         // hash taken from composer.P.
         if (composer.O || !Intrinsics.areEqual(composer.I(), hash)) {
            B1.d_2.o(hash, composer, hash, setHash);
         }
         J.d_2.S(composer, t0.e_2.c, materialized);
         boolean receiving = this.receiving;
         // There is one indicator string per state. It is drawn as text at size 10 with the same
         // 3072 flags as the label in LabelContent.
         String indicator = receiving ? "\ud83d\udfe2" : "\ud83d\udd34";
         r1_2.b(indicator, null, 0L, a.a_2.K(10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072,
               0, 131062);
         String status = receiving ? "Receiving telemetry" : "Waiting for data\u2026";
         C0.L_2 style = ((x1_2) composer.l(y1_2.a)).n;
         // composer.T(792576890) and composer.q(false) enclose only the colour lookup, and that
         // composer.l call runs only when receiving is true.
         composer.T(792576890);
         long color = receiving ? ((G.M_2) composer.l(G.O_2.a)).a : c0.r_2.c;
         composer.q(false);
         // The status text takes its style from field n of composer.l(y1_2.a) and the colour
         // chosen above, and leaves its size at 0L.
         r1_2.b(status, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530);
         composer.q(true);
      }
      return Unit.INSTANCE;
   }
}
