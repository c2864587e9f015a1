// Stand-in for Compose's CornerBasedShape under a renamed name.
package shape;

public interface CornerShape {
}
