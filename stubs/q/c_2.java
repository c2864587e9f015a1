// Stand-in for Compose's Animatable (shrunk): c is its internal AnimationState; a is clampToBounds.
package q;

public final class c_2 {
    public final m_2 c;

    public c_2(Object initialValue) { c = new m_2(initialValue); }

    /** clampToBounds: the stand-in's Animatable has no bounds, so every value is inside them. */
    public static Object a(c_2 animatable, Object value) { return value; }
}
