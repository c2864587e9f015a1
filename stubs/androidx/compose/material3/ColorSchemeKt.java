// Stand-in for material3's LocalColorScheme (androidx.compose.material3.ColorSchemeKt); the local is G.O_2's.
package androidx.compose.material3;

import androidx.compose.runtime.ProvidableCompositionLocal;

public final class ColorSchemeKt {
    private ColorSchemeKt() {}

    public static final ProvidableCompositionLocal LocalColorScheme = G.O_2.a;
}
