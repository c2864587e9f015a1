/*
 * Coroutine body that only calls UsbFacade.unbind on its captured facade, so a disconnect can run
 * on a coroutine scope. create binds a new instance to a continuation, and invoke runs it at once
 * without suspending.
 */
package app.usb;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;

public final class ConnectionResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UsbFacade facade;

    public ConnectionResetCoroutine(UsbFacade facade, Continuation continuation) {
        super(2, continuation);
        this.facade = facade;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ConnectionResetCoroutine(this.facade, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ConnectionResetCoroutine connectionResetCoroutine = (ConnectionResetCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        connectionResetCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before unbind is reached.
        ResultKt.throwOnFailure(result);
        UsbFacade.unbind(this.facade);
        return Unit.INSTANCE;
    }
}
