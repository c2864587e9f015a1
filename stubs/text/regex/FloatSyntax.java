// Stand-in: Kotlin's screening regex for String.toDoubleOrNull under the shrunk name
// text.regex.FloatSyntax: the grammar Double.parseDouble accepts (see Double.valueOf's javadoc).
package text.regex;

public final class FloatSyntax {
    private FloatSyntax() {}

    private static final String DIGITS = "(\\p{Digit}+)";
    private static final String HEX_DIGITS = "(\\p{XDigit}+)";
    private static final String EXP = "[eE][+-]?" + DIGITS;

    public static final Regex regex = new Regex("[\\x00-\\x20]*[+-]?(NaN|Infinity|(((" + DIGITS + "(\\.)?(" + DIGITS
            + "?)(" + EXP + ")?)|(\\.(" + DIGITS + ")(" + EXP + ")?)|((" + "(0[xX]" + HEX_DIGITS + "(\\.)?)|(0[xX]"
            + HEX_DIGITS + "?(\\.)" + HEX_DIGITS + "))[pP][+-]?" + DIGITS + "))[fFdD]?))[\\x00-\\x20]*");
}
