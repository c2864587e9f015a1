/*
 * Draws one string through r1_2.b in one of two styles picked by variant. Variant 0 gives size-9
 * text with a fixed colour and padding values 8 and 4. Any other value passes only the text, with
 * every other styling argument at 0L or null. Both branches run the same guard: when the changed
 * flags masked with 0xb equal 2 and composer.y() is true, composer.N() runs instead of drawing.
 */
package telemetry.ui;

import G.r1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TextContent extends Lambda implements Function2 {
   public final int variant;
   public final String text;

   public TextContent(String text, int variant) {
      super(2);
      this.variant = variant;
      this.text = text;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Unit unit = Unit.INSTANCE;
      switch (this.variant) {
         case 0: {
            J.r_2 composer = (J.r_2) composerArg;
            if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.y()) {
               composer.N();
            } else {
               long fontSize = a.a_2.K(9);
               // The colour constant goes through graphics.G_2.d before it is passed as the text
               // colour.
               long color = graphics.G_2.d(4283999999L);
               V.q_2 padding = androidx.compose.foundation.layout.b_2.h(V.n_2.b, 8, 4);
               r1_2.b(this.text, padding, color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3504,
                     0, 131056);
            }
            return unit;
         }
         default: {
            J.r_2 composer = (J.r_2) composerArg;
            if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.y()) {
               composer.N();
            } else {
               // Only the text and the composer are meaningful here. The remaining arguments are
               // 0L, null or 0, and the flags are 0 and 131070.
               r1_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                     0, 131070);
            }
            return unit;
         }
      }
   }
}
