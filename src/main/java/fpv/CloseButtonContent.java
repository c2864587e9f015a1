/*
 * Supplies the content of a text button, drawing the label "Close" in the button's scope unless
 * the changed mask and $composer.y() lead to $composer.N() instead. ComposableSingletons wraps the
 * single shared instance.
 */
package fpv;

import G.r1_2;

import J.r_2;

import v.H_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CloseButtonContent extends Lambda implements Function3 {
   public static final CloseButtonContent instance = new CloseButtonContent(3);

   public CloseButtonContent(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      H_2 $this$TextButton = (H_2) scope;
      r_2 $composer = (r_2) composer;
      int $changed = ((Number) changed).intValue();
      // A null scope throws here, before anything is drawn.
      Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
      // Mask 81 keeps bits 0, 4 and 6. For example, changed 16 gives 16 and can take the N() path,
      // while changed 17 gives 17 and draws.
      if (($changed & 81) == 16 && $composer.y()) {
         $composer.N();
      } else {
         r1_2.b("Close", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
      }

      return Unit.INSTANCE;
   }
}
