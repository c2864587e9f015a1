// Stand-in for Compose's SpringSpec: a plain value type.
package androidx.compose.animation.core;

public interface SpringSpec extends AnimationSpec {
}
