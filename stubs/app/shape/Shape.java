// Stand-in for Compose's Shape under a renamed name.
package app.shape;

public interface Shape {
}
