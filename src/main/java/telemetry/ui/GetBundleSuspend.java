/*
 * Coroutine body that returns whatever the reporter's createBundle gives. It has no fallback and
 * no error handling, unlike BundleZipper, which zips the issue report when that result is null.
 */
package telemetry.ui;

import app.diagnostics.DiagnosticsReporter;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class GetBundleSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DiagnosticsReporter bundler;

    public GetBundleSuspend(DiagnosticsReporter diagnosticsReporter, Continuation continuation) {
        super(2, continuation);
        this.bundler = diagnosticsReporter;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new GetBundleSuspend(bundler, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((GetBundleSuspend) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows only if the resumed value is a Result failure; invoke passes
        // Unit, which goes through unchanged.
        ResultKt.throwOnFailure(result);
        return this.bundler.createBundle();
    }
}
