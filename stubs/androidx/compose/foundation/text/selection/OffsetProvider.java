// Stand-in for Compose's OffsetProvider (text selection handles): provide gives the packed offset.
package androidx.compose.foundation.text.selection;

public interface OffsetProvider {
    long provide();
}
