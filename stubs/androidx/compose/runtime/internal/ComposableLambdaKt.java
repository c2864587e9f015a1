// Stand-in for Compose's composableLambda, in the (key, composer, block) form the tree calls; the
// lambda it gives is R.a_2 (ComposableLambdaImpl).
package androidx.compose.runtime.internal;

public final class ComposableLambdaKt {
    /**
     * The composer and key are ignored, so every call builds a new lambda, unlike Compose, which
     * remembers the lambda in the composition.
     */
    public static R.a_2 composableLambda(int key, Object composer, Object block) { return new R.a_2(key, block, true); }
}
