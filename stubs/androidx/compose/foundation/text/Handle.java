// Stand-in for Compose's selection Handle.
package androidx.compose.foundation.text;

public enum Handle {
    SelectionStart, SelectionEnd
}
