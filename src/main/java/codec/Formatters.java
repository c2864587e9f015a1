/*
 * Shared formatting lambdas. VOLTAGE truncates any Number to an int and always prints a dot, so
 * 3850.7 gives "3.85V".
 */
package codec;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

/** Shared joinToString transforms. */
public final class Formatters {
    /** A cell voltage in mV as volts, e.g. 3850 gives "3.85V". */
    public static final Function1<Object, String> VOLTAGE =
            mv -> String.format(Locale.ROOT, "%.2fV", ((Number) mv).intValue() / 1000.0);

    private Formatters() {
    }
}
