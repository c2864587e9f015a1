// Stand-in for Compose's CompositionLocal (shrunk); the locals are androidx.compose.runtime.ProvidableCompositionLocal.
package J;

public interface t0_2 {
}
