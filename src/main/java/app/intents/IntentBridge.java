/*
 * Shared static state for the plug-in preview bridge, plus a key-event helper. The volatile fields
 * are seen across threads at their next read. IntentBridgeReceiver reads facade on every
 * broadcast, so setting it to null makes later preview intents do nothing.
 */
package app.intents;

import android.content.BroadcastReceiver;
import android.view.KeyEvent;

import app.usb.UsbFacade;

/**
 * State of the TAK plug-in intent bridge: whether its receiver is registered, the receiver, and the
 * USB facade whose preview it drives. Compose's key-event type helper was merged into this name.
 */
public final class IntentBridge {
    public static volatile boolean registered;
    public static BroadcastReceiver receiver;
    public static volatile UsbFacade facade;
    // Only ever cleared, together with the other fields.
    public static Object statusCallback;

    private IntentBridge() {
    }

    // Compose's KeyEvent.type: 2 key down, 1 key up, 0 unknown.
    public static int keyEventType(KeyEvent event) {
        // Only down and up are mapped; ACTION_MULTIPLE and any other action give 0.
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                return 2;
            case KeyEvent.ACTION_UP:
                return 1;
            default:
                return 0;
        }
    }
}
