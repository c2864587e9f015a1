// Stand-in for Compose's Alignment.Vertical under a renamed name.
package modifier;

public interface VerticalAlign {
}
