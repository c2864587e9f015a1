// Stand-in for the magnifier spring spec of Compose's text selection under a renamed name.
package app.telemetry;

public final class AnimationDefaults {
    private AnimationDefaults() {}

    public static final animation.AnimationConfig SPEC = new animation.AnimationConfig() {};
}
