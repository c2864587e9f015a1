/*
 * Sets visibleState to true and then turns flagState on through ComposeUtils.setEnabledState. Both
 * kinds run the same steps, and no refresh follows, unlike the path that turns the flag off.
 */
package fpv;

import app.dialogs.ComposeUtils;

import J.f0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ToggleOnAction extends Lambda implements Function0 {
   public final int kind;
   public final f0_2 visibleState;
   public final f0_2 flagState;

   public ToggleOnAction(f0_2 visibleState, f0_2 flagState, int kind) {
      super(0);
      this.kind = kind;
      this.visibleState = visibleState;
      this.flagState = flagState;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            Boolean visible = Boolean.TRUE;
            // Visibility is set before the flag is enabled, so the state is already visible when
            // the flag turns on.
            this.visibleState.setValue(visible);
            ComposeUtils.setEnabledState(this.flagState, true);
            return Unit.INSTANCE;
         }
         default: {
            Boolean visible = Boolean.TRUE;
            this.visibleState.setValue(visible);
            ComposeUtils.setEnabledState(this.flagState, true);
            return Unit.INSTANCE;
         }
      }
   }
}
