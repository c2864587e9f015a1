// Stand-in for Compose's Measurable. The stand-in lays nothing out, so nothing implements it.
package androidx.compose.ui.layout;

public interface Measurable {
    Placeable measure(long constraints);
}
