/*
 * Checks the diagnostics path under Robolectric. A crash on a worker thread must pass through the
 * installed CrashHandler, leave exactly one crash report and still reach the handler that was in
 * place before. The report-an-issue action must zip the diagnostics and USB log files and offer
 * the zip through the file provider. Both tests share one DiagnosticsReporter and seed or read its
 * directories directly.
 */
package app.diagnostics;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.SnapshotMutableState;

import java.io.File;
import java.nio.file.Files;
import java.util.Set;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.internal.ContextScope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import telemetry.ui.LaunchOnceAction;

@RunWith(RobolectricTestRunner.class)
public class DiagnosticsTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final DiagnosticsReporter reporter = new DiagnosticsReporter(context);

    @Test
    public void crashThroughTheInstalledHandlerWritesItsReportAndReachesThePreviousHandler() throws Exception {
        // A one-element array lets the lambda record the throwable, since a captured local must
        // stay effectively final.
        Throwable[] reached = new Throwable[1];
        // The JVM-wide default handler is restored in finally, so later tests do not inherit the
        // test handler.
        Thread.UncaughtExceptionHandler saved = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler((thread, e) -> reached[0] = e, reporter));
        try {
            Thread thread = new Thread(() -> { throw new IllegalStateException("boom"); }, "usb-reader");
            thread.start();
            // The uncaught handler runs on the dying thread before it ends, so once join returns
            // the report has been written.
            thread.join();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(saved);
        }
        assertEquals("boom", reached[0].getMessage());
        File[] reports = reporter.diagnosticsDir.listFiles(new LogFileFilter(1));
        assertEquals(1, reports.length);
        assertTrue(reports[0].getName(), reports[0].getName().matches("crash_\\d{8}_\\d{6}\\.txt"));
        String text = new String(Files.readAllBytes(reports[0].toPath()), UTF_8);
        assertTrue(text.startsWith("=== FPV Bridge Diagnostics ==="));
        // The report must put a blank line between the thread line and the stack trace header.
        assertTrue(text, text.contains("Thread     : usb-reader\n\n=== Stack trace ===\njava.lang.IllegalStateException: boom"));
    }

    @Test
    public void reportAnIssueSharesAZipOfTheDiagnosticsFilesThroughTheProvider() throws Exception {
        // The old bundle is absent from the expected names, so earlier bundles must stay out of
        // the new zip, while the crash file and the raw USB log from its own directory go in.
        Files.write(new File(reporter.diagnosticsDir, "bundle_20250101_000000.zip").toPath(), "old bundle".getBytes(UTF_8));
        Files.write(new File(reporter.diagnosticsDir, "crash_20250101_000000.txt").toPath(), "crash".getBytes(UTF_8));
        reporter.usbLogDir.mkdirs();
        Files.write(new File(reporter.usbLogDir, "20250101_000000_usb_raw.bin").toPath(), new byte[]{1, 2, 3});
        SnapshotMutableState busy = new SnapshotMutableState(false, false);
        // The action launches on the blocking scope, which waits for it.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, completion) -> {
            // The scope built from runBlocking's context shares its Job, so the launched work is a
            // child that the blocking call waits for.
            new LaunchOnceAction(0, busy, reporter, (ContextScope) CoroutineScopeKt.CoroutineScope(scope.getCoroutineContext()), context).invoke();
            return Unit.INSTANCE;
        });
        assertEquals(false, busy.getValue());
        // The started intent wraps the send intent in EXTRA_INTENT, as a chooser does, so the
        // inner intent is unpacked.
        Intent send = Shadows.shadowOf(context).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/zip", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(uri.toString(), uri.toString().startsWith("content://com.galdetix.android.fpv.bridge.fileprovider/diagnostics/bundle_"));
        Set<String> names = new TreeSet<>();
        try (ZipInputStream zip = new ZipInputStream(context.getContentResolver().openInputStream(uri))) {
            // Replacing each eight-digit and six-digit timestamp group with TS keeps the expected
            // names independent of the clock.
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) names.add(e.getName().replaceAll("\\d{8}_\\d{6}", "TS"));
        }
        assertEquals(new TreeSet<>(Set.of("device_info.txt", "crash_TS.txt", "logcat_TS.txt", "issue_TS.md", "TS_usb_raw.bin")), names);
    }
}
