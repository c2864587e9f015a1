// Stand-in for Compose's FontFamily constants under a renamed name.
package font;

public final class Families {
    public static final H0.m_2 monospace = H0.q_2.c;
}
