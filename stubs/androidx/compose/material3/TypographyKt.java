// Stand-in for material3's LocalTypography (androidx.compose.material3.TypographyKt); the local is G.y1_2's.
package androidx.compose.material3;

import androidx.compose.runtime.ProvidableCompositionLocal;

public final class TypographyKt {
    private TypographyKt() {}

    public static final ProvidableCompositionLocal LocalTypography = G.y1_2.a;
}
