// Stand-in for material3's ButtonDefaults: ContentPadding and the scheme's default button colours
// (getDefaultButtonColors, the ColorScheme.defaultButtonColors property).
package androidx.compose.material3;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.PaddingValuesImpl;

public final class ButtonDefaults {
    public static final PaddingValues ContentPadding = new PaddingValuesImpl(24, 8, 24, 8);

    public static ButtonColors getDefaultButtonColors(ColorScheme colorScheme) {
        G.M_2 scheme = (G.M_2) colorScheme;
        return new ButtonColors(scheme.a, scheme.token(9), c0.r_2.b(0.12f, scheme.token(17)), c0.r_2.b(0.38f, scheme.token(17)));
    }
}
