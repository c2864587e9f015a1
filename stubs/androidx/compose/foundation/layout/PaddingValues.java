// Stand-in for Compose's PaddingValues; the values are PaddingValuesImpl.
package androidx.compose.foundation.layout;

public interface PaddingValues {
}
