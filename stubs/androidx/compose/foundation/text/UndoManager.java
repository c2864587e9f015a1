// Stand-in for Compose's text-field UndoManager: forceNextSnapshot.
package androidx.compose.foundation.text;

public final class UndoManager {
    public boolean forceNextSnapshot;
}
