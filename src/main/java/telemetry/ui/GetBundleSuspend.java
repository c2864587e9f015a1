package telemetry.ui;

import app.diagnostics.DiagnosticsReporter;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * Coroutine body that returns createBundle's result as is, which BundleZipper treats as possibly
 * null. No fallback zip is built here.
 */
public final class GetBundleSuspend extends C2.j_2 implements Function2<Object, Object, Object> {
    public final DiagnosticsReporter bundler;

    public GetBundleSuspend(DiagnosticsReporter diagnosticsReporter, A2.d_2 continuation) {
        super(2, continuation);
        this.bundler = diagnosticsReporter;
    }

    @Override
    public final A2.d_2 e(A2.d_2 continuation, Object obj) {
        return new GetBundleSuspend(bundler, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        return ((GetBundleSuspend) e((A2.d_2) obj2, coroutineScope)).p(Unit.INSTANCE);
    }

    @Override
    public final Object p(Object obj) {
        ResultKt.throwOnFailure(obj);
        return this.bundler.createBundle();
    }
}
