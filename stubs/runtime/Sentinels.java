// Stand-in for Compose's Composer.Empty under a renamed name.
package runtime;

public final class Sentinels {
    public static final Sentinel EMPTY = J.m_2.a, empty = J.m_2.a;
}
