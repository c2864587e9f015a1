/*
 * Coroutine body that, when run, calls UsbFacade.unbind for its owning facade and completes with
 * Unit.
 */
package app.usb;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class RepositoryResetContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UsbFacade owner;

    public RepositoryResetContinuation(UsbFacade owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RepositoryResetContinuation(this.owner, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope typedScope = (CoroutineScope) scope;
        // Makes a fresh instance for this scope and runs its body at once; the body never
        // suspends, so Unit is the final result.
        RepositoryResetContinuation continuation = (RepositoryResetContinuation) create(typedScope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if resumed with a failure, so unbind runs only on a normal start.
        ResultKt.throwOnFailure(result);
        UsbFacade.unbind(this.owner);
        return Unit.INSTANCE;
    }
}
