/*
 * Captures every argument of one ComposeUtils.MainScreen call and replays that call with whatever
 * composer invoke receives. The constructor stores the USB facade, the log holder, the pending
 * command and response lists, three toggle flags with their callbacks, the drone profile with its
 * update callback, four view models and two flag ints. On each invoke, the callbacks are cast back
 * to BridgeActionFunction. The changed flags go through J.d_2.V after an OR with 1, and the
 * default flags go through it unchanged. The changed argument of invoke is unboxed but does not
 * affect the call.
 */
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
 * Re-invokes MainScreen with the arguments captured at construction. Both kind branches are
 * identical, so any kind draws the same panel.
 */
public final class ForwardingComposable extends Lambda implements Function2 {
   public final int kind;
   public final UsbFacade usb;
   public final Z0_2 logs;
   public final List pendingCommands;
   public final List responses;
   public final boolean cotEnabled;
   public final boolean takBridgeEnabled;
   public final boolean usbRawLogging;
   public final Function1 onCotEnabled;
   public final Function1 onTakBridgeEnabled;
   public final Function1 onUsbRawLogging;
   public final DroneProfile profile;
   public final Function1 onUpdateProfile;
   public final DeviceViewModel deviceVm;
   public final ApiService commandVm;
   public final TelemetryViewModel telemetryVm;
   public final ApiService videoVm;
   /**
    * These are the flag bits of the original call, stored as given; bit 0 is forced only when
    * invoke replays the call.
    */
   public final int changedFlags;
   public final int defaultFlags;

   /**
    * The four callbacks come in as BridgeActionFunction and are kept as Function1, so the casts
    * back in invoke always succeed for values set here.
    */
   public ForwardingComposable(UsbFacade usb, Z0_2 logs, List pendingCommands, List responses, boolean cotEnabled, boolean takBridgeEnabled, boolean usbRawLogging, BridgeActionFunction onCotEnabled, BridgeActionFunction onTakBridgeEnabled, BridgeActionFunction onUsbRawLogging, DroneProfile profile, BridgeActionFunction onUpdateProfile, DeviceViewModel deviceVm, ApiService commandVm, TelemetryViewModel telemetryVm, ApiService videoVm, int changedFlags, int defaultFlags, int kind) {
      super(2);
      this.kind = kind;
      this.usb = usb;
      this.logs = logs;
      this.pendingCommands = pendingCommands;
      this.responses = responses;
      this.cotEnabled = cotEnabled;
      this.takBridgeEnabled = takBridgeEnabled;
      this.usbRawLogging = usbRawLogging;
      this.onCotEnabled = onCotEnabled;
      this.onTakBridgeEnabled = onTakBridgeEnabled;
      this.onUsbRawLogging = onUsbRawLogging;
      this.profile = profile;
      this.onUpdateProfile = onUpdateProfile;
      this.deviceVm = deviceVm;
      this.commandVm = commandVm;
      this.telemetryVm = telemetryVm;
      this.videoVm = videoVm;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch (this.kind) {
         case 0: {
            r_2 c = (r_2) composer;
            ((Number) changed).intValue();
            // OR with 1 sets bit 0 whatever was captured; for example, 0x10 becomes 0x11 before
            // J.d_2.V.
            int updatedChanged = J.d_2.V(this.changedFlags | 1);
            int updatedDefault = J.d_2.V(this.defaultFlags);
            // The casts restore the parameter type that MainScreen takes.
            BridgeActionFunction onCotEnabled = (BridgeActionFunction) this.onCotEnabled;
            BridgeActionFunction onTakBridgeEnabled = (BridgeActionFunction) this.onTakBridgeEnabled;
            BridgeActionFunction onUsbRawLogging = (BridgeActionFunction) this.onUsbRawLogging;
            BridgeActionFunction onUpdateProfile = (BridgeActionFunction) this.onUpdateProfile;
            // The arguments follow MainScreen's parameter order, with the composer and the two
            // flag ints last. Adding a captured value means inserting it at the matching position.
            ComposeUtils.MainScreen(
               this.usb,
               this.logs,
               this.pendingCommands,
               this.responses,
               this.cotEnabled,
               this.takBridgeEnabled,
               this.usbRawLogging,
               onCotEnabled,
               onTakBridgeEnabled,
               onUsbRawLogging,
               this.profile,
               onUpdateProfile,
               this.deviceVm,
               this.commandVm,
               this.telemetryVm,
               this.videoVm,
               c,
               updatedChanged,
               updatedDefault
            );
            // The replay produces no value, so Unit is returned.
            return Unit.INSTANCE;
         }
         default: {
            r_2 c = (r_2) composer;
            ((Number) changed).intValue();
            // This path repeats the steps above step for step, so an edit to one path has to be
            // made in the other to keep the kinds in step.
            int updatedChanged = J.d_2.V(this.changedFlags | 1);
            int updatedDefault = J.d_2.V(this.defaultFlags);
            BridgeActionFunction onCotEnabled = (BridgeActionFunction) this.onCotEnabled;
            BridgeActionFunction onTakBridgeEnabled = (BridgeActionFunction) this.onTakBridgeEnabled;
            BridgeActionFunction onUsbRawLogging = (BridgeActionFunction) this.onUsbRawLogging;
            BridgeActionFunction onUpdateProfile = (BridgeActionFunction) this.onUpdateProfile;
            ComposeUtils.MainScreen(
               this.usb,
               this.logs,
               this.pendingCommands,
               this.responses,
               this.cotEnabled,
               this.takBridgeEnabled,
               this.usbRawLogging,
               onCotEnabled,
               onTakBridgeEnabled,
               onUsbRawLogging,
               this.profile,
               onUpdateProfile,
               this.deviceVm,
               this.commandVm,
               this.telemetryVm,
               this.videoVm,
               c,
               updatedChanged,
               updatedDefault
            );
            return Unit.INSTANCE;
         }
      }
   }
}
