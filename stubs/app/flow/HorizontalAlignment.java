// Stand-in for Compose's Alignment.Horizontal under a renamed name.
package app.flow;

public interface HorizontalAlignment {
}
