// Stand-in for Compose's ImageVector.Builder (shrunk): i is the stack of open groups, b ensures the builder is not yet built, a builds the vector.
package h0;

import java.util.ArrayList;

public final class e_2 {
    public final ArrayList<d_2> i = new ArrayList<>();
    private final String name;
    private boolean built;

    public e_2(String name, float width, float height, float viewportWidth, float viewportHeight, long tint, int blendMode, boolean autoMirror, int defaults) {
        this.name = name;
        i.add(new d_2());
    }

    public void b() { if (built) throw new IllegalStateException("ImageVector.Builder is single use; create a new instance to create a new ImageVector"); }

    public g_2 a() {
        b();
        built = true;
        // The root group is taken as it stands, whereas Compose's build first closes any groups
        // still open.
        return new g_2(name, i.get(0));
    }
}
