// Stand-in for Compose's CornerBasedShape; the one the tree makes is RoundedCornerShape.
package androidx.compose.foundation.shape;

public interface CornerBasedShape extends androidx.compose.ui.graphics.Shape {
}
