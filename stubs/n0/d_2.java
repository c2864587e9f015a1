// Stand-in for Compose's HistoricalChange (shrunk): a plain value. a uptime, c position (packed Offset).
package n0;

public final class d_2 {
    public final long a, c;

    public d_2(long uptime, long position) {
        a = uptime;
        c = position;
    }
}
