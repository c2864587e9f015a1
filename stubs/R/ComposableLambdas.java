// Stand-in for Compose's composableLambda under a renamed name.
package R;

public final class ComposableLambdas {
    public static a_2 composableLambda(int key, Object composer, Object block) { return new a_2(key, block, true); }
}
