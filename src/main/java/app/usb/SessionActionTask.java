/*
 * Zero-argument task on the facade whose action depends on kind. Kind 0 enqueues an empty byte
 * array into the current video pipeline, if one is set. Any other kind launches
 * RequestIdrCoroutine on the facade's scope and returns without waiting for it.
 */
package app.usb;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import video.decode.VideoPipeline;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SessionActionTask extends Lambda implements Function0 {
    public final int kind;
    public final UsbFacade facade;

    public SessionActionTask(UsbFacade facade, int kind) {
        super(0);
        this.kind = kind;
        this.facade = facade;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        UsbFacade usbFacade = this.facade;
        switch (i) {
            case 0:
                // When no pipeline is set, nothing is enqueued and Unit is still returned.
                VideoPipeline videoPipeline = (VideoPipeline) usbFacade.activePipeline.get();
                if (videoPipeline != null) {
                    videoPipeline.enqueueNal(new byte[0]);
                }
                return Unit.INSTANCE;
            default:
                BuildersKt.launch(usbFacade.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RequestIdrCoroutine(usbFacade, null));
                return Unit.INSTANCE;
        }
    }
}
