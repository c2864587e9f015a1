/*
 * Turns the captured flag off through ComposeUtils.setEnabledState and then calls
 * videoVm.refresh(). Both kinds run these two steps in this order, so the kind value does not
 * change the outcome.
 */
package fpv;

import app.api.ApiService;
import app.dialogs.ComposeUtils;

import J.f0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ToggleOffAction extends Lambda implements Function0 {
   public final int kind;
   public final ApiService videoVm;
   public final f0_2 flagState;

   public ToggleOffAction(ApiService videoVm, f0_2 flagState, int kind) {
      super(0);
      this.kind = kind;
      this.videoVm = videoVm;
      this.flagState = flagState;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            // The flag is cleared before the refresh, so the refresh runs with the flag already
            // false.
            ComposeUtils.setEnabledState(this.flagState, false);
            this.videoVm.refresh();
            return Unit.INSTANCE;
         default:
            ComposeUtils.setEnabledState(this.flagState, false);
            this.videoVm.refresh();
            return Unit.INSTANCE;
      }
   }
}
