// Stand-in for Compose's Alignment.Vertical under a renamed name.
package app.flow;

public interface VerticalAlignment {
}
