// Stand-in for Compose's SemanticsNode (shrunk): e is boundsInRoot, a Rect whose b() is its centre.
package A0;

public final class m_2 {
    /** Compose's geometry Rect: a plain value; b() is the centre as a packed Offset (x high). */
    public static final class Rect {
        public final float left, top, right, bottom;

        public Rect(float left, float top, float right, float bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public long b() {
            return ((long) Float.floatToRawIntBits((left + right) / 2) << 32) | (Float.floatToRawIntBits((top + bottom) / 2) & 0xFFFFFFFFL);
        }
    }

    private final Rect boundsInRoot;

    public m_2(Rect boundsInRoot) { this.boundsInRoot = boundsInRoot; }

    public Rect e() { return boundsInRoot; }
}
