// Stand-in for material3's LocalShapes (androidx.compose.material3.ShapesKt); the local is G.M0_2's.
package androidx.compose.material3;

import androidx.compose.runtime.ProvidableCompositionLocal;

public final class ShapesKt {
    private ShapesKt() {}

    public static final ProvidableCompositionLocal LocalShapes = G.M0_2.a;
}
