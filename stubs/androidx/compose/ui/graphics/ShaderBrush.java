// Stand-in for Compose's ShaderBrush: a plain value type; the stand-in draws nothing.
package androidx.compose.ui.graphics;

public abstract class ShaderBrush extends Brush {
}
