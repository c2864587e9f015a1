package telemetry.ui;

import app.diagnostics.DiagnosticsReporter;

import java.io.Serializable;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * Coroutine body that runs captureLogcat and returns its result as is: the File, or the Result
 * failure createFailure made (Java cannot box a kotlin.Result). Unlike BundleZipper, an
 * exception from captureLogcat is not absorbed.
 */
public final class ReadBundleSuspend extends C2.j_2 implements Function2<Object, Object, Object> {
    public final DiagnosticsReporter bundler;

    public ReadBundleSuspend(DiagnosticsReporter diagnosticsReporter, A2.d_2 continuation) {
        super(2, continuation);
        this.bundler = diagnosticsReporter;
    }

    @Override
    public final A2.d_2 e(A2.d_2 continuation, Object obj) {
        return new ReadBundleSuspend(bundler, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        return ((ReadBundleSuspend) e((A2.d_2) obj2, coroutineScope)).p(Unit.INSTANCE);
    }

    @Override
    public final Object p(Object obj) {
        ResultKt.throwOnFailure(obj);
        Serializable captureLogcat = this.bundler.captureLogcat();
        return captureLogcat;
    }
}
