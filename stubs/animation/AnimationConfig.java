// Stand-in for Compose's SpringSpec under a renamed name: a plain value.
package animation;

public interface AnimationConfig extends AnimationSpec {
}
