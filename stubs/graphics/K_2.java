// Stand-in for Compose's Shape (shrunk); the value is androidx.compose.foundation.shape.RoundedCornerShape.
package graphics;

public interface K_2 {
}
