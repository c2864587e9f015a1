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

/**
 * Coroutine body that refreshes the logcat capture and the issue report, then returns a bundle
 * file. If createBundle returns null, it zips the issue report into a new bundle itself.
 */
public final class BundleZipper extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DiagnosticsReporter bundler;

    public BundleZipper(DiagnosticsReporter diagnosticsReporter, Continuation continuation) {
        super(2, continuation);
        this.bundler = diagnosticsReporter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BundleZipper(bundler, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        return ((BundleZipper) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            DiagnosticsReporter diagnosticsReporter = bundler;
            diagnosticsReporter.getClass();
            // A failure here is absorbed so the later steps still run; the failure value created
            // is discarded.
            try {
                diagnosticsReporter.captureLogcat();
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
            try {
                diagnosticsReporter.createIssueReport();
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
            File createBundle = diagnosticsReporter.createBundle();
            // In this fallback createIssueReport runs a second time, and its file becomes the
            // zip's only entry.
            if (createBundle == null) {
                File createIssueReport = diagnosticsReporter.createIssueReport();
                StringBuilder sb = new StringBuilder("bundle_");
                sb.append(DiagnosticsReporter.timestamp());
                sb.append(".zip");
                // Name example: "bundle_" + timestamp + ".zip", placed in diagnosticsDir.
                createBundle = new File(diagnosticsReporter.diagnosticsDir, sb.toString());
                ZipOutputStream zipOutputStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(createBundle)));
                try {
                    zipOutputStream.putNextEntry(new ZipEntry(createIssueReport.getName()));
                    FileInputStream fileInputStream = new FileInputStream(createIssueReport);
                    try {
                        ByteStreamsKt.copyTo(fileInputStream, zipOutputStream, 8192);
                    } catch (Throwable copyError) {
                        // On a copy error the input stream goes to l0.c_2.E together with the
                        // error, which is then rethrown to the outer handler.
                        CloseableKt.closeFinally(fileInputStream, copyError);
                        throw copyError;
                    }
                    CloseableKt.closeFinally(fileInputStream, null);
                    zipOutputStream.closeEntry();
                } catch (Throwable zipError) {
                    // The zip stream takes the same path on any failure, including one rethrown
                    // from the inner block.
                    CloseableKt.closeFinally(zipOutputStream, zipError);
                    throw zipError;
                }
                CloseableKt.closeFinally(zipOutputStream, null);
            }
            return createBundle;
        } catch (Throwable undeclared) {
            // Checked exceptions from file creation and zipping leave through here unwrapped.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked I/O exceptions without declaring them on the overridden method.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
