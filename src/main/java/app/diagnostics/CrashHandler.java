/*
 * Forwards uncaught exceptions from any thread it is installed on, first to the diagnostics
 * reporter to write a crash report, then to the handler it was built with. A failed crash report
 * does not stop the crash from reaching that earlier handler.
 */
package app.diagnostics;

import kotlin.ResultKt;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler defaultHandler;
    public final DiagnosticsReporter diagnostics;

    public CrashHandler(Thread.UncaughtExceptionHandler previousHandler, DiagnosticsReporter diagnosticsReporter) {
        this.defaultHandler = previousHandler;
        this.diagnostics = diagnosticsReporter;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable ex) {
        DiagnosticsReporter diagnosticsReporter = this.diagnostics;
        // A failed crash report must not keep the previous handler from running.
        try {
            diagnosticsReporter.writeCrashReport(thread, ex);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        // When no earlier handler was supplied, the exception stops here after the report is
        // written.
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, ex);
        }
    }
}
