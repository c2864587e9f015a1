/*
 * Coroutine body that writes one packet to the accessory output stream. Once the write returns, it
 * hands the same bytes to the command store in a separate coroutine and then passes the array to
 * CoroutineUtils.release. A write error is logged instead of thrown, so the coroutine still
 * completes with Unit.
 */
package app.usb;

import app.command.CommandStore;
import app.command.PayloadSendContinuation;

import kotlinx.coroutines.CoroutineScope;

import telemetry.ui.CoroutineUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import java.io.FileOutputStream;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class UsbWriteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UsbFacade router;
    public final FileOutputStream output;
    public final byte[] data;

    public UsbWriteCoroutine(FileOutputStream fileOutputStream, byte[] bArr, UsbFacade usbFacade, Continuation continuation) {
        super(2, continuation);
        this.output = fileOutputStream;
        this.data = bArr;
        this.router = usbFacade;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new UsbWriteCoroutine(this.output, this.data, this.router, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UsbWriteCoroutine usbWriteCoroutine = (UsbWriteCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        usbWriteCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        UsbFacade usbFacade = this.router;
        byte[] data = this.data;
        // A failed resume result is rethrown before the stream is touched.
        ResultKt.throwOnFailure(obj);
        try {
            this.output.write(data);
            // This runs only after write returns, so a failed write never reaches the command
            // store.
            CommandStore commandStore = usbFacade.commandStore;
            commandStore.getClass();
            Intrinsics.checkNotNullParameter(data, "raw");
            BuildersKt.launch(commandStore.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PayloadSendContinuation(commandStore, data, null));
            // Reached only when the write and the launch succeed; when either throws, release is
            // skipped.
            CoroutineUtils.release(data);
        } catch (Exception e) {
            usbFacade.logger.error("Fpv-UsbFacade", "USB write failed: " + e.getMessage(), null);
        }
        return Unit.INSTANCE;
    }
}
