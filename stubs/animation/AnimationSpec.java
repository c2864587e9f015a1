// Stand-in for Compose's AnimationSpec under a renamed name: a plain value.
package animation;

public interface AnimationSpec {
}
