// Stand-in for Compose's TextLayoutResultProxy: a plain value; the stand-in lays no text out.
package androidx.compose.foundation.text;

public final class TextLayoutResultProxy {
}
