// Stand-in for Compose's CompositionLocalMap (shrunk): the host (androidx.activity.compose.ComposeHost) is the map.
package J;

public interface r0_2 {
}
