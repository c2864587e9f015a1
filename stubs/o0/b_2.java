// Stand-in for Compose's VelocityTracker1D (shrunk): e the ring of the last 20 samples, c its index; a adds a sample.
package o0;

public final class b_2 {
    public final a_2[] e = new a_2[20];
    public int c;

    public void a(float dataPoint, long time) {
        c = (c + 1) % e.length;
        e[c] = new a_2(time, dataPoint);
    }
}
