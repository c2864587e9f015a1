// Stand-in for Compose's SizeKt, in the call shapes the tree uses (dp as numbers).
package androidx.compose.foundation.layout;

public final class SizeKt {
    public static final FillElement FillWholeMaxWidth = c_2.a;
    public static androidx.compose.ui.ModifierChain size(Object m, float size) { return c_2.g(m, size); }
    public static androidx.compose.ui.ModifierChain width(Object m, float width) { return c_2.k(m, width); }
}
