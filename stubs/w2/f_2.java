// Stand-in: kotlin.Pair under the shrunk name w2.f_2 (h = first, i = second).
package w2;

public final class f_2 {
    public final Object h;
    public final Object i;

    public f_2(Object first, Object second) {
        this.h = first;
        this.i = second;
    }
}
