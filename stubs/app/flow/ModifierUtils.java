// Stand-in for Compose's materializeModifier under a renamed name.
package app.flow;

public final class ModifierUtils {
    public static Modifier materialize(Object composer, Object modifier) { return ComposedModifier.materialize(composer, modifier); }
}
