// Stand-in for Compose's LegacyTextFieldState, as the key input reads it: getLayoutResult.
package androidx.compose.foundation.text;

public interface LegacyTextFieldState {
    TextLayoutResultProxy getLayoutResult();
}
