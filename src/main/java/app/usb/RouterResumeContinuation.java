/*
 * Continuation for a suspended UsbFacade.sendAndAwaitReply call. On resume it stores the result,
 * sets label's sign bit to mark re-entry, and calls that method again with itself, so the method
 * carries on from its saved state.
 */
package app.usb;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class RouterResumeContinuation extends ContinuationImpl {
    public final UsbFacade facade;
    public Object savedResult;
    public int label;
    public long savedLong;

    public RouterResumeContinuation(UsbFacade facade, Continuation continuation) {
        super(continuation);
        this.facade = facade;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.savedResult = result;
        this.label |= Integer.MIN_VALUE;
        return this.facade.sendAndAwaitReply(0, 0, 0, null, 0L, this);
    }
}
