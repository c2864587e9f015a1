// Stand-in for Compose's Applier under a renamed name: the host (androidx.activity.compose.ComposeHost) is the applier.
package app.runtime;

public interface Applier {
}
