// Stand-in: kotlin helpers R8 merged under the name app.ui.DroneStatusUi: clamp = RangesKt.coerceIn,
// appendElement = StringsKt.appendElement, closeWithSuppressed = CloseableKt.closeFinally; also the
// base of IndentTrimmer (a StringsKt facade part).
// Only these Kotlin members are here.
package app.ui;

import java.io.Closeable;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public abstract class DroneStatusUi {
    public static int clamp(int value, int min, int max) { return RangesKt.coerceIn(value, min, max); }
    public static void appendElement(Appendable out, Object element, Function1 transform) { StringsKt.appendElement(out, element, transform); }
    public static void closeWithSuppressed(Closeable closeable, Throwable cause) { CloseableKt.closeFinally(closeable, cause); }
}
