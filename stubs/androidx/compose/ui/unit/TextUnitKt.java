// Stand-in for Compose's TextUnitKt: getSp (Int.sp), packed as a.a_2.K, its shrunk name, packs it.
package androidx.compose.ui.unit;

public final class TextUnitKt {
    private TextUnitKt() {}

    public static long getSp(int value) { return a.a_2.K(value); }
}
