// Stand-in for Compose's DataPointAtTime (shrunk): a plain value.
package o0;

public final class a_2 {
    public final long time;
    public final float dataPoint;

    public a_2(long time, float dataPoint) {
        this.time = time;
        this.dataPoint = dataPoint;
    }
}
