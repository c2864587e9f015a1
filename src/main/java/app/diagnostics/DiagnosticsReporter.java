/*
 * Writes diagnostic files into an app-specific external directory and packages them for sharing.
 * Crash reports, logcat captures and issue templates each go to a new timestamped file in
 * diagnosticsDir, and all three start with the text from buildDeviceInfo. createBundle zips those
 * files with the contents of usbLogDir, skipping earlier bundles. createShareIntent turns any
 * resulting file into a content URI inside a send intent. The static deviceChainProvider is shared
 * by every instance and is read again on each buildDeviceInfo call.
 */
package app.diagnostics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.io.FilesKt;


import kotlin.ResultKt;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.Result.Failure;
import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DiagnosticsReporter {
    /**
     * Optional supplier of extra device text. It is read once per buildDeviceInfo call, and its
     * result is cast to String; a null provider or a null result leaves out the device chain
     * section.
     */
    public static volatile Function0 deviceChainProvider;
    public final Context context;
    public final File diagnosticsDir;
    public final File usbLogDir;

    public DiagnosticsReporter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext;
        // Only the diagnostics directory is created here. The USB log directory may not exist, so
        // createBundle must handle a null listing for it.
        File file = new File(applicationContext.getExternalFilesDir(null), "diagnostics");
        file.mkdirs();
        this.diagnosticsDir = file;
        this.usbLogDir = new File(applicationContext.getExternalFilesDir(null), "usb_accessory_logs");
    }

    /**
     * Builds the plain-text header used in every report: capture time, build info, device, Android
     * release and SDK level, supported ABIs, and the device chain when one is provided. Times use
     * the device's default time zone.
     */
    public static String buildDeviceInfo() throws IOException {
        StringBuilder sb = new StringBuilder();
        sb.append("=== FPV Bridge Diagnostics ===\n");
        sb.append("Captured   : " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()) + "\n");
        sb.append("App build  : 1.0.0 (code 123, git 4969539)\n");
        sb.append("Build type : release\n");
        sb.append("Device     : " + Build.MANUFACTURER + " " + Build.MODEL + '\n');
        sb.append("Android    : " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")\n");
        StringBuilder abiLine = new StringBuilder("ABI        : ");
        String[] abis = Build.SUPPORTED_ABIS;
        Intrinsics.checkNotNullExpressionValue(abis, "SUPPORTED_ABIS");
        StringBuilder joined = new StringBuilder();
        int count = 0;
        // The ABIs are joined with ", ", so ["arm64-v8a", "armeabi-v7a"] becomes "arm64-v8a,
        // armeabi-v7a". The separator goes before every element except the first.
        for (String abi : abis) {
            if (++count > 1) {
                joined.append(", ");
            }
            StringsKt.appendElement(joined, abi, null);
        }
        abiLine.append(joined.toString());
        abiLine.append('\n');
        sb.append(abiLine.toString());
        Function0 provider = deviceChainProvider;
        if (provider != null) {
            String chain = (String) provider.invoke();
            if (chain != null) {
                sb.append("--- Device chain ---\n" + chain + '\n');
            }
        }
        return sb.toString();
    }

    /**
     * File names are only unique to the second. A second file of the same kind written within the
     * same second gets the same name and replaces the first.
     */
    public static String timestamp() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    }

    /**
     * Returns null when there is nothing to bundle. Otherwise it returns a new zip that holds
     * device_info.txt followed by each regular file found. Failures outside the loop over files
     * propagate unchanged.
     */
    public final File createBundle() {
        try {
            ArrayList candidates = new ArrayList();
            File dir = this.diagnosticsDir;
            // Filter kind 0 leaves out files starting with "bundle_", so earlier zips are never
            // packed into new ones. The USB log directory is listed without a filter.
            File[] diagnosticsFiles = dir.listFiles(new LogFileFilter(0));
            if (diagnosticsFiles != null) {
                List diagnosticsList = Arrays.asList(diagnosticsFiles);
                Intrinsics.checkNotNullExpressionValue(diagnosticsList, "asList(this)");
                candidates.addAll(diagnosticsList);
            }
            File[] usbLogFiles = this.usbLogDir.listFiles();
            if (usbLogFiles != null) {
                List usbLogList = Arrays.asList(usbLogFiles);
                Intrinsics.checkNotNullExpressionValue(usbLogList, "asList(this)");
                candidates.addAll(usbLogList);
            }
            // distinct drops File objects that are equal, meaning the same path, which were listed
            // twice. The loop below then keeps only regular files, so directories are left out.
            List distinct = CollectionsKt.distinct(candidates);
            ArrayList files = new ArrayList();
            Iterator it = distinct.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (((File) next).isFile()) {
                    files.add(next);
                }
            }
            if (files.isEmpty()) {
                return null;
            }
            // The zip is written into the diagnostics directory itself. The name filter above
            // keeps it out of later bundles.
            File bundle = new File(dir, "bundle_" + timestamp() + ".zip");
            ZipOutputStream zipOutputStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(bundle)));
            Throwable bundleFailure = null;
            try {
                zipOutputStream.putNextEntry(new ZipEntry("device_info.txt"));
                byte[] bytes = buildDeviceInfo().getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                zipOutputStream.write(bytes);
                zipOutputStream.closeEntry();
                Iterator it2 = files.iterator();
                while (it2.hasNext()) {
                    File file = (File) it2.next();
                    // A file that cannot be added is skipped so the rest of the bundle is still written.
                    try {
                        // Entries use the bare file name. If the same name appears in both
                        // directories, ZipOutputStream rejects the second entry as a duplicate,
                        // and the catch below skips that file.
                        zipOutputStream.putNextEntry(new ZipEntry(file.getName()));
                        FileInputStream fileInputStream = new FileInputStream(file);
                        Throwable copyFailure = null;
                        try {
                            ByteStreamsKt.copyTo(fileInputStream, zipOutputStream, 8192);
                        } catch (Throwable th) {
                            copyFailure = th;
                            throw th;
                        } finally {
                            // Closes the input whether or not the copy failed. A close failure is
                            // attached to any copy failure instead of hiding it.
                            CloseableKt.closeFinally(fileInputStream, copyFailure);
                        }
                        zipOutputStream.closeEntry();
                    } catch (Throwable th2) {
                        ResultKt.createFailure(th2);
                    }
                }
            } catch (Throwable th3) {
                bundleFailure = th3;
                throw th3;
            } finally {
                // Closing the zip stream writes the archive directory. If this close fails, the
                // exception propagates out of the method.
                CloseableKt.closeFinally(zipOutputStream, bundleFailure);
            }
            return bundle;
        } catch (Throwable th4) {
            // The original exception, checked or not, is rethrown unchanged. It is not wrapped.
            throw rethrowUnchecked(th4);
        }
    }

    // Returns the written file, or a failure value when the capture did not succeed.
    public final Serializable captureLogcat() {
        File file;
        BufferedOutputStream bufferedOutputStream;
        try {
            // A failure to create or open the file is returned at once; nothing has been written
            // yet.
            file = new File(this.diagnosticsDir, "logcat_" + timestamp() + ".txt");
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
        } catch (Throwable th) {
            return (Serializable) ResultKt.createFailure(th);
        }
        Throwable captureFailure = null;
        try {
            // The file holds the device header, a logcat heading, then the output of logcat -d.
            // The -d flag dumps the current buffer and exits, and -v time adds a timestamp to each
            // line.
            byte[] bytes = buildDeviceInfo().getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            bufferedOutputStream.write(bytes);
            byte[] heading = "\n=== logcat -d ===\n".getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(heading, "this as java.lang.String).getBytes(charset)");
            bufferedOutputStream.write(heading);
            // Only the process's standard output is copied. waitFor runs after that stream reaches
            // its end, so it waits only for the process to exit.
            Process process = Runtime.getRuntime().exec(new String[]{"logcat", "-d", "-v", "time"});
            InputStream inputStream = process.getInputStream();
            Throwable copyFailure = null;
            try {
                Intrinsics.checkNotNull(inputStream);
                ByteStreamsKt.copyTo(inputStream, bufferedOutputStream, 8192);
            } catch (Throwable th2) {
                copyFailure = th2;
                throw th2;
            } finally {
                CloseableKt.closeFinally(inputStream, copyFailure);
            }
            process.waitFor();
        } catch (Throwable th3) {
            // The failure is recorded, not thrown, so the output stream below is still closed.
            captureFailure = th3;
        }
        try {
            // closeFinally closes the stream. If a capture failure is already recorded, a close
            // failure is attached to it; otherwise the close failure alone is returned.
            CloseableKt.closeFinally(bufferedOutputStream, captureFailure);
        } catch (Throwable th4) {
            return (Serializable) ResultKt.createFailure(th4);
        }
        // A failed capture may leave a partly written file on disk, but the caller gets the
        // failure, not the file.
        if (captureFailure != null) {
            return (Serializable) ResultKt.createFailure(captureFailure);
        }
        return file;
    }

    /**
     * Builds a content URI for a file under one of the roots configured for the given authority,
     * then wraps it in a send intent that grants read access.
     */
    public final Intent createShareIntent(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        FileProvider.SimplePathStrategy pathRoots = FileProvider.c(0, this.context, "com.galdetix.android.fpv.bridge.fileprovider");
        String canonicalPath;
        try {
            canonicalPath = file.getCanonicalPath();
        } catch (IOException e) {
            // A path that cannot be resolved is reported as an IllegalArgumentException.
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
        }
        Map.Entry entry = null;
        // Keeps the longest root that contains the path; on a tie in length, the earlier root
        // stays. For example, with roots "/a" and "/a/b" and path "/a/b/diag/crash.txt", "/a/b"
        // wins.
        for (Map.Entry candidate : pathRoots.mRoots.entrySet()) {
            String path = ((File) candidate.getValue()).getPath();
            if (FileProvider.SimplePathStrategy.belongsToRoot(canonicalPath, path)) {
                if (entry != null) {
                    String bestPath = ((File) entry.getValue()).getPath();
                    if (path.length() <= bestPath.length()) {
                        candidate = entry;
                    }
                }
                entry = candidate;
            }
        }
        // A file outside every configured root cannot be shared and throws.
        if (entry == null) {
            throw new IllegalArgumentException("Failed to find configured root that contains " + canonicalPath);
        }
        String rootPath = ((File) entry.getValue()).getPath();
        // Removes the root and its separator. In the example, "/a/b" does not end with "/", so
        // substring(5) leaves "diag/crash.txt".
        if (rootPath.endsWith("/")) {
            canonicalPath = canonicalPath.substring(rootPath.length());
        } else {
            canonicalPath = canonicalPath.substring(rootPath.length() + 1);
        }
        // The root's key is fully encoded, while the relative path keeps its slashes. The example
        // becomes "<key>/diag/crash.txt".
        String encodedPath = Uri.encode((String) entry.getKey()) + "/" + Uri.encode(canonicalPath, "/");
        Uri uri = new Uri.Builder().scheme("content").authority(pathRoots.mAuthority).encodedPath(encodedPath).build();
        Intent intent = new Intent("android.intent.action.SEND");
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "name");
        // The text after the last dot picks the type. "bundle_x.zip" gives application/zip, while
        // .txt, .md or a name with no dot (which yields "") gives text/plain.
        intent.setType(StringsKt.substringAfterLast(name, '.', "").equals("zip") ? "application/zip" : "text/plain");
        intent.putExtra("android.intent.extra.STREAM", uri);
        intent.putExtra("android.intent.extra.SUBJECT", "FPV Bridge diagnostics — " + file.getName());
        // Without this flag, the app receiving the intent could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * Writes device info, the thread name and the full stack trace to a crash file. The null
     * checks run before the try, so a null argument throws; any later failure is absorbed and
     * nothing is returned.
     */
    public final void writeCrashReport(Thread thread, Throwable throwable) {
        Intrinsics.checkNotNullParameter(thread, "thread");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        Object result;
        try {
            File file = new File(this.diagnosticsDir, "crash_" + timestamp() + ".txt");
            try {
                String deviceInfo = buildDeviceInfo();
                StringBuilder sb = new StringBuilder("Thread     : ");
                sb.append(thread.getName());
                sb.append("\n\n=== Stack trace ===\n");
                String threadLine = sb.toString();
                StringWriter stringWriter = new StringWriter();
                PrintWriter printWriter = new PrintWriter(stringWriter);
                // printStackTrace also prints the causes and suppressed exceptions, so the whole
                // chain ends up in the report.
                throwable.printStackTrace(printWriter);
                printWriter.flush();
                String stackTrace = stringWriter.toString();
                Intrinsics.checkNotNullExpressionValue(stackTrace, "sw.toString()");
                String report = deviceInfo + threadLine + stackTrace;
                Intrinsics.checkNotNullExpressionValue(report, "StringBuilder().apply(builderAction).toString()");
                FilesKt.writeText(file, report, kotlin.text.Charsets.UTF_8);
                result = file;
            } catch (Throwable th) {
                result = ResultKt.createFailure(th);
            }
        } catch (Throwable th2) {
            result = ResultKt.createFailure(th2);
        }
        if (result instanceof Failure) {
            result = null;
        }
    }

    /**
     * Writes a Markdown issue template with the report time and the device header filled in. Write
     * failures are not caught and reach the caller.
     */
    public final File createIssueReport() throws IOException {
        File file = new File(this.diagnosticsDir, "issue_" + timestamp() + ".md");
        StringBuilder reported = new StringBuilder("- **Reported**: ");
        reported.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        StringBuilder template = new StringBuilder("# FPV Bridge — Issue Report\n\n## ISSUE-XXX — <short title>\n\n" + reported.toString() + "\n- **Severity**: 🔴 Crash · 🟠 Major · 🟡 Minor · 🟢 Enhancement  *(pick one)*\n" + "- **Category**: Crash · USB/Accessory · Video · Telemetry · ATAK/CoT · Activation · UI\n\n### Environment *(auto-filled)*\n```\n" + buildDeviceInfo() + "```\n\n### Description *(fill in)*\n<what happens, in a sentence or two>\n\n### Steps to reproduce *(fill in)*\n1. \n2. \n3. \n\n### Expected vs actual *(fill in)*\n- **Expected**: \n- **Actual**: \n\n### Attachments\nThis bundle contains: any `crash_*.txt`, the latest `logcat_*.txt`, and raw\nUSB captures (`*_usb_raw.bin`) present on the device.\n");
        String report = template.toString();
        Intrinsics.checkNotNullExpressionValue(report, "StringBuilder().apply(builderAction).toString()");
        FilesKt.writeText(file, report, kotlin.text.Charsets.UTF_8);
        return file;
    }

    // Lets checked exceptions escape without being declared.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
