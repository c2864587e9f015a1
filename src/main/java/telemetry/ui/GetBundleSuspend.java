package telemetry.ui;

import app.diagnostics.DiagnosticsReporter;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine body that returns createBundle's result as is, which BundleZipper treats as possibly
 * null. No fallback zip is built here.
 */
public final class GetBundleSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DiagnosticsReporter bundler;

    public GetBundleSuspend(DiagnosticsReporter diagnosticsReporter, Continuation continuation) {
        super(2, continuation);
        this.bundler = diagnosticsReporter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GetBundleSuspend(bundler, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        return ((GetBundleSuspend) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return this.bundler.createBundle();
    }
}
