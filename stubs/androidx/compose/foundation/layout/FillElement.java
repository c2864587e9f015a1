// Stand-in for Compose's FillElement (fillMaxWidth / fillMaxSize modifier element).
package androidx.compose.foundation.layout;

public interface FillElement {
}
