// Stand-in for Compose's Applier (shrunk): the host (androidx.activity.compose.ComposeHost) is the applier.
package J;

public interface e_2 {
}
