/*
 * Parses a string to a Double only when it fully matches FloatSyntax's pattern, returning null
 * otherwise or on NumberFormatException.
 */
package text.regex;

public abstract class NumberParser extends TextBase {
    public static final Double parseDoubleOrNull(String str) {
        Double result = null;
        try {
            if (FloatSyntax.regex.pattern.matcher(str).matches()) {
                result = Double.parseDouble(str);
            }
        } catch (NumberFormatException unused) {
        }
        return result;
    }
}
