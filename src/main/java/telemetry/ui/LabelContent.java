/*
 * Draws one small text element, picked by variant from a fixed text and number. Variant 0 draws a
 * "number: text" label, 1 the text inside a box layout, 2 plain text, 3 a caption through
 * CommonTexts.Caption, and any other value a config label through ConfigUi.ConfigLabel. Variants 0
 * to 2 share a guard: when the changed flags masked with 0xb equal 2 and composer.y() is true,
 * composer.N() runs instead of drawing. Variants 3 and above delegate without that guard. number
 * is only shown in variant 0; the other variants use it only to build flag arguments.
 */
package telemetry.ui;

import app.common.CommonTexts;
import app.config.ui.ConfigUi;
import G.r1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LabelContent extends Lambda implements Function2 {
   public final int variant;
   public final String text;
   public final int number;

   /**
    * The arguments come in the order number, variant, text. The two-argument form below takes text
    * first, so swapped ints compile silently and pick a different variant.
    */
   public LabelContent(int number, int variant, String text) {
      super(2);
      this.variant = variant;
      this.text = text;
      this.number = number;
   }

   /**
    * The two-argument form always selects variant 0, the "number: text" label.
    */
   public LabelContent(String text, int number) {
      super(2);
      this.variant = 0;
      this.number = number;
      this.text = text;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.variant) {
         case 0: {
            J.r_2 composer = (J.r_2) composerArg;
            if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.y()) {
               composer.N();
            } else {
               // The label is the number, a colon and the text, so number 3 with text "Mode" gives
               // "3: Mode" at size 10.
               r1_2.b(this.number + ": " + this.text, null, 0L, a.a_2.K(10), null, null, null, 0L, null, null, 0L, 0, false, 0,
                     0, null, null, composer, 3072, 0, 131062);
            }
            return Unit.INSTANCE;
         }
         case 1: {
            J.r_2 composer = (J.r_2) composerArg;
            if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.y()) {
               composer.N();
            } else {
               // Box layout node holding the text
               V.i_2 alignment = V.b_2.l;
               V.n_2 modifier = V.n_2.b;
               r0.G_2 measurePolicy = v.m_2.e(alignment, false);
               int hash = composer.P;
               J.r0_2 locals = composer.n();
               V.q_2 materialized = V.a_2.d(composer, modifier);
               t0.j_2 nodeFactory = t0.e_2.b;
               // If composer.a_3 is not a J.e_2, J.d_2.H() is called and then null is thrown,
               // which raises a NullPointerException, so none of the node setup below runs.
               if (!(composer.a_3 instanceof J.e_2)) {
                  J.d_2.H();
                  throw null;
               }
               composer.V();
               // composer.O decides between composer.m(nodeFactory) and composer.e0(). The J.d_2.S
               // calls after it run on both paths, passing the measure policy, locals and
               // materialized modifier under their t0.e_2 keys.
               if (composer.O) {
                  composer.m(nodeFactory);
               } else {
                  composer.e0();
               }
               J.d_2.S(composer, t0.e_2.e, measurePolicy);
               J.d_2.S(composer, t0.e_2.d, locals);
               t0.d_2 setHash = t0.e_2.f;
               // B1.d_2.o runs only when composer.O is true or composer.I() differs from the hash
               // read from composer.P before the node was started.
               if (composer.O || !Intrinsics.areEqual(composer.I(), hash)) {
                  B1.d_2.o(hash, composer, hash, setHash);
               }
               J.d_2.S(composer, t0.e_2.c, materialized);
               long fontSize = a.a_2.K(14);
               // textFlags keeps bits 0xe of number and adds 0xc00, which is the same 3072 that
               // variant 0 passes. For example, number 6 gives 0xc06.
               int textFlags = 0xe & this.number | 0xc00;
               r1_2.b(this.text, null, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                     textFlags, 0, 131062);
               composer.q(true);
            }
            return Unit.INSTANCE;
         }
         case 2: {
            J.r_2 composer = (J.r_2) composerArg;
            if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.y()) {
               composer.N();
            } else {
               int textFlags = this.number & 0xe;
               r1_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                     textFlags, 0, 131070);
            }
            return Unit.INSTANCE;
         }
         case 3: {
            J.r_2 composer = (J.r_2) composerArg;
            // Variants 3 and above do no flag check here. They set the low bit of number, pass it
            // through J.d_2.V, and hand the text to the delegate.
            int changedFlags = J.d_2.V(this.number | 1);
            CommonTexts.Caption(this.text, composer, changedFlags);
            return Unit.INSTANCE;
         }
         default: {
            J.r_2 composer = (J.r_2) composerArg;
            int changedFlags = J.d_2.V(this.number | 1);
            ConfigUi.ConfigLabel(this.text, composer, changedFlags);
            return Unit.INSTANCE;
         }
      }
   }
}
