// Stand-in for androidx.lifecycle.ViewModel (lifecycle-viewmodel is served for Android only as an
// AAR; its desktop jar's ViewModelProvider.Factory lacks the Class overloads the tree overrides).
// Only the type is used.
package androidx.lifecycle;

/**
 * This has no onCleared or closeables, which androidx's ViewModel has.
 */
public abstract class ViewModel {
}
