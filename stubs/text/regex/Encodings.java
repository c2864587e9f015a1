// Stand-in: kotlin.text.Charsets (UTF_8) under the name text.regex.Encodings.
package text.regex;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

public final class Encodings {
    private Encodings() {}

    public static final Charset charset = Charsets.UTF_8;
}
