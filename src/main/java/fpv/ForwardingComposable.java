package fpv;

import app.api.ApiService;
import telemetry.vm.TelemetryViewModel;
import app.usb.UsbFacade;
import app.drone.DroneProfile;
import app.dialogs.ComposeUtils;
import com.galdetix.android.fpv.bridge.app.DeviceViewModel;

import J.Z0_2;
import J.r_2;

import bridge.BridgeActionFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * Re-invokes DrawVideoPanel with the arguments captured at construction. Both kind branches are
 * identical, so any kind draws the same panel.
 */
public final class ForwardingComposable extends Lambda implements Function2 {
   public final int kind;
   public final UsbFacade layoutState;
   public final Z0_2 colors;
   public final List items;
   public final List extraItems;
   public final boolean enabled;
   public final boolean selected;
   public final boolean expanded;
   public final Function1 onClick;
   public final Function1 onLongClick;
   public final Function1 onDismiss;
   public final DroneProfile shape;
   public final Function1 onValueChange;
   public final DeviceViewModel extras;
   public final ApiService leading;
   public final TelemetryViewModel trailing;
   public final ApiService footer;
   public final int changedFlags;
   public final int defaultFlags;

   public ForwardingComposable(UsbFacade layoutState, Z0_2 colors, List items, List extraItems, boolean enabled, boolean selected, boolean expanded, BridgeActionFunction onClick, BridgeActionFunction onLongClick, BridgeActionFunction onDismiss, DroneProfile shape, BridgeActionFunction onValueChange, DeviceViewModel extras, ApiService leading, TelemetryViewModel trailing, ApiService footer, int changedFlags, int defaultFlags, int kind) {
      super(2);
      this.kind = kind;
      this.layoutState = layoutState;
      this.colors = colors;
      this.items = items;
      this.extraItems = extraItems;
      this.enabled = enabled;
      this.selected = selected;
      this.expanded = expanded;
      this.onClick = onClick;
      this.onLongClick = onLongClick;
      this.onDismiss = onDismiss;
      this.shape = shape;
      this.onValueChange = onValueChange;
      this.extras = extras;
      this.leading = leading;
      this.trailing = trailing;
      this.footer = footer;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch (this.kind) {
         case 0: {
            r_2 c = (r_2) composer;
            ((Number) changed).intValue();
            // Bit 0 is always set before changedFlags goes through J.d_2.V, while defaultFlags
            // goes through as is. For example, a captured 6 becomes V(7).
            int updatedChanged = J.d_2.V(this.changedFlags | 1);
            int updatedDefault = J.d_2.V(this.defaultFlags);
            // These casts cannot fail, because the constructor accepts only BridgeActionFunction
            // even though the fields are declared as Function1.
            BridgeActionFunction click = (BridgeActionFunction) this.onClick;
            BridgeActionFunction longClick = (BridgeActionFunction) this.onLongClick;
            BridgeActionFunction dismiss = (BridgeActionFunction) this.onDismiss;
            BridgeActionFunction valueChange = (BridgeActionFunction) this.onValueChange;
            // The arguments follow DrawVideoPanel's parameter order, with the composer and the two
            // flag ints last. Adding a captured value means inserting it at the matching position.
            ComposeUtils.DrawVideoPanel(
               this.layoutState,
               this.colors,
               this.items,
               this.extraItems,
               this.enabled,
               this.selected,
               this.expanded,
               click,
               longClick,
               dismiss,
               this.shape,
               valueChange,
               this.extras,
               this.leading,
               this.trailing,
               this.footer,
               c,
               updatedChanged,
               updatedDefault
            );
            return Unit.INSTANCE;
         }
         // This repeats case 0 exactly, so every kind value draws the panel the same way.
         default: {
            r_2 c = (r_2) composer;
            ((Number) changed).intValue();
            int updatedChanged = J.d_2.V(this.changedFlags | 1);
            int updatedDefault = J.d_2.V(this.defaultFlags);
            BridgeActionFunction click = (BridgeActionFunction) this.onClick;
            BridgeActionFunction longClick = (BridgeActionFunction) this.onLongClick;
            BridgeActionFunction dismiss = (BridgeActionFunction) this.onDismiss;
            BridgeActionFunction valueChange = (BridgeActionFunction) this.onValueChange;
            ComposeUtils.DrawVideoPanel(
               this.layoutState,
               this.colors,
               this.items,
               this.extraItems,
               this.enabled,
               this.selected,
               this.expanded,
               click,
               longClick,
               dismiss,
               this.shape,
               valueChange,
               this.extras,
               this.leading,
               this.trailing,
               this.footer,
               c,
               updatedChanged,
               updatedDefault
            );
            return Unit.INSTANCE;
         }
      }
   }
}
