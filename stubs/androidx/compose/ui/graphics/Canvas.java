// Stand-in for Compose's Canvas: a plain type; AndroidCanvas is the one the stand-in knows.
package androidx.compose.ui.graphics;

public interface Canvas {
}
