// Stand-in for Compose's ShaderBrush under a renamed name: a plain value type; the stand-in draws nothing.
package graphics;

public abstract class ShaderBrush extends Brush {
}
