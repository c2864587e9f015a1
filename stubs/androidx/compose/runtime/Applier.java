// Stand-in for Compose's Applier: the host (androidx.activity.compose.ComposeHost) is the applier.
package androidx.compose.runtime;

public interface Applier {
}
