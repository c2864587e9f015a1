// Stand-in for a Compose animation spec default under a renamed name.
package widgets;

public final class AnimationSpecs {
    private AnimationSpecs() {}

    public static final androidx.compose.animation.core.AnimationSpec DEFAULT = new androidx.compose.animation.core.AnimationSpec() {};
}
