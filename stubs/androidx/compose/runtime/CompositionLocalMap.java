// Stand-in for Compose's CompositionLocalMap: the host (androidx.activity.compose.ComposeHost) is the map.
package androidx.compose.runtime;

public interface CompositionLocalMap {
}
