// Stand-in for Compose's Brush under a renamed name: a plain value type; graphics.M_2 (SolidColor) and ShaderBrush are brushes.
package graphics;

public abstract class Brush {
}
