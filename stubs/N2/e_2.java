// Stand-in: kotlin.random.Random.Default under the shrunk name N2.e_2: h = Random.Default, and
// i.a() its java.util.Random.
package N2;

import kotlin.random.PlatformRandomKt;
import kotlin.random.Random;

public final class e_2 {
    public static final Random h = Random.Default;
    public static final e_2 i = new e_2();

    private e_2() {}

    public java.util.Random a() { return PlatformRandomKt.asJavaRandom(h); }
}
