/*
 * Keeps the Caption composable. It makes the same G.r1_2.b call as ConfigUi.ConfigLabel, except
 * that Caption passes c0.r_2.c and 11 where ConfigLabel passes 0L and 13.
 */
package app.common;

/** Shared text composables. */
public final class CommonTexts {
    private CommonTexts() {}

    /** A small grey caption. */
    public static final void Caption(String text, J.r_2 composer, int changed) {
        G.r1_2.b(text, null, c0.r_2.c, a.a_2.K(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, changed & 14, 0, 131066);
    }
}
