// Stand-in for Compose's PaddingValues (shrunk): a plain value.
package v;

public final class B_2 {
    public final float start, top, end, bottom;

    public B_2(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
