// Stand-in for Compose's FontWeight constants under a renamed name.
package app.text;

public final class TextDefaults {
    public static final H0.k_2 TITLE_WEIGHT = H0.k_2.l;
}
