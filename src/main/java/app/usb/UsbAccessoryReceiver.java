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

public final class UsbAccessoryReceiver extends BroadcastReceiver {
    public final UsbAccessoryRepository owner;
    public final UsbAccessory accessory;
    public final Function1 callback;

    public UsbAccessoryReceiver(UsbAccessoryRepository repository, UsbAccessory accessory, UsbPermissionCallback callback) {
        super();
        this.owner = repository;
        this.accessory = accessory;
        this.callback = callback;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        UsbAccessoryRepository repository = this.owner;
        if (!Intrinsics.areEqual(intent != null ? intent.getAction() : null, "com.galdetix.android.fpv.bridge.USB_PERMISSION")) {
            return;
        }
        try {
            repository.context.unregisterReceiver(this);
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
        boolean permissionGranted = intent.getBooleanExtra("permission", false);
        Logger logger = repository.logger;
        StringBuilder text = new StringBuilder("Permission ");
        text.append(permissionGranted ? "granted" : "denied");
        text.append(" for ");
        text.append(this.accessory.getModel());
        logger.info("UsbAccessoryRepository", text.toString());
        Boolean boxed = Boolean.valueOf(permissionGranted);
        this.callback.invoke(boxed);
    }
}
