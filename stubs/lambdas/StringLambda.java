// Stand-in: the Kotlin lambda { substring(it) } of CharSequence.lineSequence under the name
// lambdas.StringLambda (an IntRange to the text it covers).
package lambdas;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class StringLambda implements Function1 {
    private final String text;

    public StringLambda(int kind, String text) { this.text = text; }

    @Override public Object invoke(Object range) { return StringsKt.substring(text, (IntRange) range); }
}
