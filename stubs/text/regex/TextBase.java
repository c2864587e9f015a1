// Stand-in: a part of Kotlin's StringsKt facade chain under the shrunk name text.regex.TextBase;
// NumberParser extends it and uses nothing of it.
package text.regex;

public abstract class TextBase {
}
