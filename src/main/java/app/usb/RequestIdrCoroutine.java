/*
 * Coroutine body that asks the connected device for an immediate IDR by sending command 37 with
 * the one-byte payload 1 through the facade, then logs that it did. create binds a fresh copy to a
 * continuation, and invoke runs the body at once; it never suspends.
 */
package app.usb;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;

public final class RequestIdrCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UsbFacade facade;

    public RequestIdrCoroutine(UsbFacade facade, Continuation continuation) {
        super(2, continuation);
        this.facade = facade;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RequestIdrCoroutine(this.facade, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        RequestIdrCoroutine requestIdrCoroutine = (RequestIdrCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        requestIdrCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before anything is sent.
        ResultKt.throwOnFailure(result);
        this.facade.sendCommand(37, new byte[]{1});
        this.facade.logger.info("Fpv-UsbFacade", "Requested immediate IDR");
        return Unit.INSTANCE;
    }
}
