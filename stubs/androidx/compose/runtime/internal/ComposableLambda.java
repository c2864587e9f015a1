// Stand-in for Compose's ComposableLambda; the lambda is R.a_2.
package androidx.compose.runtime.internal;

public interface ComposableLambda {
}
