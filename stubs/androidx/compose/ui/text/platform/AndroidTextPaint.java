// Stand-in for Compose's AndroidTextPaint: a TextPaint.
package androidx.compose.ui.text.platform;

public final class AndroidTextPaint extends android.text.TextPaint {
}
