package usb;

import app.usb.UsbConnectionState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/** Coroutine body of the raw USB capture: drains the connection's capture channel into its log file. */
public final class CaptureLoop extends C2.j_2 implements Function2<Object, Object, Object> {
    public final UsbConnectionState conn;
    private int label;

    public CaptureLoop(UsbConnectionState conn, A2.d_2 continuation) {
        super(2, continuation);
        this.conn = conn;
    }

    @Override
    public final A2.d_2 e(A2.d_2 continuation, Object value) {
        return new CaptureLoop(this.conn, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CaptureLoop) this.e((A2.d_2) continuation, scope)).p(Unit.INSTANCE);
    }

    @Override
    public final Object p(Object result) {
        if (this.label == 0) {
            this.label = 1;
            Object r = CaptureKt.drain(this.conn, this);
            if (r == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return r;
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
