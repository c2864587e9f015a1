// Stand-in for material3's SwitchTokens (shrunk): a, the track height in dp.
package I;

public final class p_2 {
    public static final float a = 32f;
}
