// Stand-in for Compose's VelocityTracker (shrunk): a and b the x and y trackers, c the last event time.
package o0;

public final class c_2 {
    public final b_2 a = new b_2(), b = new b_2();
    public long c;
}
