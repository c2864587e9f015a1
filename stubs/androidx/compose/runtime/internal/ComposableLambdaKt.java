// Stand-in for Compose's composableLambda, in the (key, composer, block) form the tree calls.
package androidx.compose.runtime.internal;

public final class ComposableLambdaKt {
    public static ComposableLambda composableLambda(int key, Object composer, Object block) { return new R.a_2(key, block, true); }
}
