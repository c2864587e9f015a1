// Stand-in for Compose's AnimationSpec: a plain value type.
package androidx.compose.animation.core;

public interface AnimationSpec {
}
