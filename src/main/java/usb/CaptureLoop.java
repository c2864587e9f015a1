/*
 * Coroutine state machine around usb.drain: create makes a fresh instance per start, invoke runs
 * its first step, and invokeSuspend either starts drain or, on resumption, finishes it.
 */
package usb;

import app.usb.UsbConnectionState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Coroutine body of the raw USB capture: drains the connection's capture channel into its log file. */
public final class CaptureLoop extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UsbConnectionState conn;
    private int label;

    public CaptureLoop(UsbConnectionState conn, Continuation continuation) {
        super(2, continuation);
        this.conn = conn;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CaptureLoop(this.conn, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CaptureLoop) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // label 0 means drain has not been called yet; it becomes 1 before the call, so a
        // resumption takes the else branch.
        if (this.label == 0) {
            this.label = 1;
            Object r = CaptureKt.drain(this.conn, this);
            // When drain suspends, the marker goes back to the caller, and the coroutine later
            // resumes through invokeSuspend with drain's result.
            if (r == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return r;
            }
        } else {
            // On resumption a failed result rethrows drain's exception; a success falls through to
            // Unit.
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
