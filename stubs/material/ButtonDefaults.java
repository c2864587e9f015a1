// Stand-in for material3's ButtonDefaults under a renamed name: ContentPadding and the scheme's default button colours.
package material;

public final class ButtonDefaults {
    public static final androidx.compose.foundation.layout.PaddingValues ContentPadding = new androidx.compose.foundation.layout.PaddingValuesImpl(24, 8, 24, 8);

    public static ButtonColors getDefaultButtonColors(ButtonTheme theme) {
        G.M_2 scheme = (G.M_2) theme;
        return new ButtonColors(scheme.a, scheme.token(9), c0.r_2.b(0.12f, scheme.token(17)), c0.r_2.b(0.38f, scheme.token(17)));
    }
}
