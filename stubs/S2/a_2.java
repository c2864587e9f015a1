// Stand-in: kotlin.text.Charsets under the shrunk name S2.a_2 (a = UTF_8).
package S2;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

public final class a_2 {
    private a_2() {}

    public static final Charset a = Charsets.UTF_8;
}
