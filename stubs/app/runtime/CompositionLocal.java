// Stand-in for Compose's CompositionLocal under a renamed name; the locals are androidx.compose.runtime.ProvidableCompositionLocal.
package app.runtime;

public interface CompositionLocal {
}
