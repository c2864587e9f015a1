// Stand-in for Compose's CompositionLocal; the locals are androidx.compose.runtime.ProvidableCompositionLocal.
package androidx.compose.runtime;

public interface CompositionLocal {
}
