/*
 * Click handler that starts one of three diagnostics coroutines in the captured scope, chosen by
 * mode: 0 launches an IssueReportSharer, 1 a LogcatSaver, and 2 or any other value a
 * DiagnosticsSharer. The shared loadingState works as a busy flag: an invoke while it reads true
 * does nothing, and otherwise it is set true before the launch. Each launched object receives that
 * same state, the reporter and the context. The second constructor fixes mode at 2.
 */
package telemetry.ui;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;

import app.diagnostics.DiagnosticsReporter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchOnceAction extends Lambda implements Function0 {
    public final int mode;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final J.f0_2 loadingState;
    public final DiagnosticsReporter bundler;
    public final Context context;

    /**
     * scope arrives as a ContextScope but is kept as a CoroutineScope; mode alone picks the branch
     * in invoke.
     */
    public LaunchOnceAction(int mode, J.f0_2 loadingState, DiagnosticsReporter diagnosticsReporter, kotlinx.coroutines.internal.ContextScope scope, Context context) {
        super(0);
        this.mode = mode;
        this.scope = scope;
        this.loadingState = loadingState;
        this.bundler = diagnosticsReporter;
        this.context = context;
    }

    public LaunchOnceAction(final kotlinx.coroutines.internal.ContextScope scope, final J.f0_2 loadingState, final Context context, final DiagnosticsReporter bundler) {
        super(0);
        this.mode = 2;
        this.scope = scope;
        this.loadingState = loadingState;
        this.context = context;
        this.bundler = bundler;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                J.f0_2 isSharing = this.loadingState;
                // The flag is set before launch rather than inside the coroutine, so a second
                // invoke right after this one sees true and launches nothing.
                if (!((Boolean) isSharing.getValue()).booleanValue()) {
                    Context context = this.context;
                    DiagnosticsReporter diagnosticsReporter = this.bundler;
                    isSharing.setValue(Boolean.TRUE);
                    // The lambda ignores its scope argument and casts loadingState to
                    // MutableState, so the J.f0_2 instance must also be a MutableState or the cast
                    // fails inside the coroutine.
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, completion) -> new IssueReportSharer(diagnosticsReporter, (MutableState) isSharing, context).run((Continuation) completion));
                }
                return Unit.INSTANCE;
            case 1:
                J.f0_2 isSharing2 = this.loadingState;
                if (!((Boolean) isSharing2.getValue()).booleanValue()) {
                    Context context2 = this.context;
                    DiagnosticsReporter diagnosticsReporter2 = this.bundler;
                    isSharing2.setValue(Boolean.TRUE);
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, completion) -> new LogcatSaver(diagnosticsReporter2, (MutableState) isSharing2, context2).run((Continuation) completion));
                }
                return Unit.INSTANCE;
            default:
                J.f0_2 isSharing3 = this.loadingState;
                if (!((Boolean) isSharing3.getValue()).booleanValue()) {
                    final Context context3 = this.context;
                    final DiagnosticsReporter diagnosticsReporter3 = this.bundler;
                    isSharing3.setValue(Boolean.TRUE);
                    // With EmptyCoroutineContext and CoroutineStart.DEFAULT, the coroutine runs in
                    // the scope's own context and is scheduled at once.
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, completion) -> new DiagnosticsSharer(diagnosticsReporter3, (MutableState) isSharing3, context3).run((Continuation) completion));
                }
                return Unit.INSTANCE;
        }
    }
}
