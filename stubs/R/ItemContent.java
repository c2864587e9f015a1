// Stand-in for Compose's ComposableLambda under a renamed name; the lambda is R.a_2.
package R;

public interface ItemContent {
}
