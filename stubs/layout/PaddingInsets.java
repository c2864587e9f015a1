// Stand-in for Compose's PaddingValues under a renamed name: a plain value.
package layout;

public final class PaddingInsets {
    public final float start, top, end, bottom;

    public PaddingInsets(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
