/*
 * Keeps the drone config editor's composables. ConfigLabel matches CommonTexts.Caption except for
 * 0L and 13, where Caption passes c0.r_2.c and 11.
 */
package app.config.ui;

/** Composables of the drone config editor. */
public final class ConfigUi {
    private ConfigUi() {}

    /** The label of one config field. */
    public static final void ConfigLabel(String text, J.r_2 composer, int changed) {
        G.r1_2.b(text, null, 0L, a.a_2.K(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, changed & 14, 0, 131066);
    }
}
