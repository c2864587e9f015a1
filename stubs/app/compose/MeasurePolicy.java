// Stand-in for Compose's MeasurePolicy type under a renamed name.
package app.compose;

public interface MeasurePolicy {
}
