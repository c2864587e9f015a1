/*
 * Chooses which directory entries belong in a diagnostics listing by name prefix alone. Kind 0 is
 * used by the bundler to skip earlier zips.
 */
package app.diagnostics;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileFilter;
import kotlin.text.StringsKt;

public final class LogFileFilter implements FileFilter {
    public final int kind;

    public LogFileFilter(int kind) {
        this.kind = kind;
    }

    // Kind 0 accepts everything except earlier bundles; any other kind accepts crash reports.
    @Override
    public final boolean accept(File file) {
        switch (this.kind) {
            case 0:
                String name = file.getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                // The prefix check is case-sensitive, so a name like "Bundle_x.zip" is still
                // accepted.
                return !StringsKt.startsWith(name, "bundle_", false);
            default:
                String name2 = file.getName();
                Intrinsics.checkNotNullExpressionValue(name2, "getName(...)");
                return StringsKt.startsWith(name2, "crash_", false);
        }
    }
}
