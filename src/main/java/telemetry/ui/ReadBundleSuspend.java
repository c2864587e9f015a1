package telemetry.ui;

import app.diagnostics.DiagnosticsReporter;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine body that runs captureLogcat and returns its result as is: the File, or the Result
 * failure createFailure made (Java cannot box a kotlin.Result). Unlike BundleZipper, an
 * exception from captureLogcat is not absorbed.
 */
public final class ReadBundleSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DiagnosticsReporter bundler;

    public ReadBundleSuspend(DiagnosticsReporter diagnosticsReporter, Continuation continuation) {
        super(2, continuation);
        this.bundler = diagnosticsReporter;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new ReadBundleSuspend(bundler, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ReadBundleSuspend) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return this.bundler.captureLogcat();
    }
}
