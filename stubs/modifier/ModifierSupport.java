// Stand-in for Compose's materializeModifier under a renamed name.
package modifier;

public final class ModifierSupport {
    public static UiModifier materialize(Object composer, Object modifier) { return (UiModifier) V.a_2.d(null, modifier); }
}
