// Stand-in for Compose's Brush: a plain value type; graphics.M_2 (SolidColor) and ShaderBrush are brushes.
package androidx.compose.ui.graphics;

public abstract class Brush {
}
