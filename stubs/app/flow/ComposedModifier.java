// Stand-in for Compose's materializeModifier under a renamed name.
package app.flow;

public final class ComposedModifier {
    public static Modifier materialize(Object composer, Object modifier) { return (Modifier) V.a_2.d(null, modifier); }
}
