/*
 * Waits for the answer to one USB accessory permission request. It ignores intents with any other
 * action. On the first matching intent it unregisters itself from the repository's context so it
 * acts once, and reads the granted flag. It then logs the outcome with the accessory model and
 * passes the flag to the callback.
 */
package app.usb;

import app.telemetry.UsbPermissionCallback;

import logging.Logger;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;

public final class UsbAccessoryReceiver extends BroadcastReceiver {
    public final UsbAccessoryRepository repository;
    public final UsbAccessory accessory;
    public final Function1 callback;

    public UsbAccessoryReceiver(UsbAccessoryRepository repository, UsbAccessory accessory, UsbPermissionCallback callback) {
        super();
        this.repository = repository;
        this.accessory = accessory;
        this.callback = callback;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!Intrinsics.areEqual(intent != null ? intent.getAction() : null, UsbFacade.ACTION_USB_PERMISSION)) {
            return;
        }
        try {
            // Any error while unregistering, such as the receiver no longer being registered, is
            // caught and dropped so the result is still delivered.
            this.repository.context.unregisterReceiver(this);
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
        // A missing extra counts as denied.
        boolean permissionGranted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
        Logger logger = this.repository.logger;
        StringBuilder text = new StringBuilder("Permission ");
        text.append(permissionGranted ? "granted" : "denied");
        text.append(" for ");
        text.append(this.accessory.getModel());
        logger.info("UsbAccessoryRepository", text.toString());
        this.callback.invoke(Boolean.valueOf(permissionGranted));
    }
}
