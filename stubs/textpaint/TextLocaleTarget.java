// Stand-in for Compose's AndroidTextPaint under a renamed name: a TextPaint.
package textpaint;

public final class TextLocaleTarget extends android.text.TextPaint {
}
