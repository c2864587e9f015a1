/*
 * Broadcast receiver that turns preview intents into calls on the shared UsbFacade, reading the
 * facade again on each broadcast.
 */
package drone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Surface;

import app.intents.IntentBridge;
import app.usb.UsbFacade;
import preview.PreviewMode;

/**
 * Answers the TAK plug-in's preview intents on the facade IntentBridge holds. START_PREVIEW and
 * MEDIA_SIZE_CHANGED (re)start the preview on the Surface the intent carries ("surface", "width",
 * "height"); STOP_PREVIEW stops both pipelines. Only kind 0, this bridge, is built.
 */
public final class IntentBridgeReceiver extends BroadcastReceiver {
    public final int kind;
    public final Context context;

    public IntentBridgeReceiver(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // While IntentBridge.facade is null, or the intent has no action, the broadcast is ignored
        // and nothing is logged.
        UsbFacade facade = IntentBridge.facade;
        String action = intent.getAction();
        if (facade == null || action == null) {
            return;
        }
        // Actions are told apart by suffix only, so every action that does not end in
        // .STOP_PREVIEW starts the preview.
        if (action.endsWith(".STOP_PREVIEW")) {
            facade.stopPipelines();
        } else {
            Surface surface = intent.getParcelableExtra("surface");
            if (surface == null) {
                Log.w("UASToolIntentBridge", action + " without a surface");
                return;
            }
            // Missing size extras default to 1280 by 720, and the mode is always PRIMARY.
            facade.startPreview(surface, PreviewMode.PRIMARY, intent.getIntExtra("width", 1280), intent.getIntExtra("height", 720));
        }
        // The action is logged only after it was handled.
        Log.d("UASToolIntentBridge", action);
    }
}
