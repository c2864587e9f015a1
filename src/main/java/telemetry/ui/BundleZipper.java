/*
 * Coroutine body that returns a diagnostics bundle file. It first asks the reporter to capture
 * logcat and to write an issue report, and a failure in either of these calls does not stop the
 * run. It then takes createBundle's file; if that is null, it zips the issue report alone into a
 * timestamped zip inside the reporter's diagnosticsDir. create builds a fresh instance bound to
 * the same reporter, and invoke runs it with Unit as the resumed result, while any throwable
 * escaping the body, checked ones included, is rethrown unchanged through sneakyThrow.
 */
package telemetry.ui;

import app.diagnostics.DiagnosticsReporter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;

public final class BundleZipper extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DiagnosticsReporter bundler;

    public BundleZipper(DiagnosticsReporter diagnosticsReporter, Continuation continuation) {
        super(2, continuation);
        this.bundler = diagnosticsReporter;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new BundleZipper(bundler, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BundleZipper) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            DiagnosticsReporter diagnosticsReporter = bundler;
            // getClass() throws NullPointerException here if bundler is null, before any reporter
            // call is made.
            diagnosticsReporter.getClass();
            try {
                diagnosticsReporter.captureLogcat();
            } catch (Throwable e) {
                // The failure value from createFailure is discarded, so a failing captureLogcat
                // only skips its own step.
                ResultKt.createFailure(e);
            }
            try {
                diagnosticsReporter.createIssueReport();
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
            File bundle = diagnosticsReporter.createBundle();
            if (bundle == null) {
                // createIssueReport runs a second time here, and its file becomes the zip's only
                // entry; unlike the earlier call, an exception here is not caught and leaves the
                // body.
                File issueReport = diagnosticsReporter.createIssueReport();
                StringBuilder sb = new StringBuilder("bundle_");
                sb.append(DiagnosticsReporter.timestamp());
                sb.append(".zip");
                // The name is "bundle_", then DiagnosticsReporter.timestamp(), then ".zip"; two
                // runs that get the same timestamp write to the same file, and FileOutputStream
                // truncates it.
                bundle = new File(diagnosticsReporter.diagnosticsDir, sb.toString());
                ZipOutputStream zipOutputStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(bundle)));
                try {
                    // getName gives only the last path component, so the entry has no directory
                    // prefix.
                    zipOutputStream.putNextEntry(new ZipEntry(issueReport.getName()));
                    FileInputStream fileInputStream = new FileInputStream(issueReport);
                    try {
                        // Bytes are copied through an 8192-byte buffer.
                        ByteStreamsKt.copyTo(fileInputStream, zipOutputStream, 8192);
                    } catch (Throwable copyError) {
                        // On a copy error the input stream goes to CloseableKt.closeFinally together
                        // with the error, which is then rethrown to the outer handler.
                        CloseableKt.closeFinally(fileInputStream, copyError);
                        throw copyError;
                    }
                    CloseableKt.closeFinally(fileInputStream, null);
                    zipOutputStream.closeEntry();
                } catch (Throwable zipError) {
                    // Any failure inside, including a rethrown copy error, closes the zip stream
                    // with that error attached before rethrowing; the partly written zip file is
                    // not deleted.
                    CloseableKt.closeFinally(zipOutputStream, zipError);
                    throw zipError;
                }
                // Closing the ZipOutputStream finishes the archive, so the file is only a complete
                // zip once this call returns.
                CloseableKt.closeFinally(zipOutputStream, null);
            }
            // The result is either createBundle's non-null file or the zip just written, so it is
            // never null on return.
            return bundle;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked I/O exceptions without declaring them on the overridden method.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
