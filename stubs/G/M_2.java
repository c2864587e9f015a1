// Stand-in for material3's ColorScheme (shrunk): a primary, p surface, and the colours by ColorSchemeKeyTokens ordinal (baseline light scheme).
package G;

public final class M_2 implements androidx.compose.material3.ColorScheme {
    static final long[] TOKENS = {0xFFFEF7FFL, 0xFFB3261EL, 0xFFF9DEDCL, 0xFFF5EFF7L, 0xFFD0BCFFL, 0xFF322F35L, 0xFF1D1B20L, 0xFFFFFFFFL,
        0xFF410E0BL, 0xFFFFFFFFL, 0xFF21005DL, 0xFF21005DL, 0xFF4F378BL, 0xFFFFFFFFL, 0xFF1D192BL, 0xFF1D192BL, 0xFF4A4458L, 0xFF1D1B20L,
        0xFF49454FL, 0xFFFFFFFFL, 0xFF31111DL, 0xFF31111DL, 0xFF633B48L, 0xFF79747EL, 0xFFCAC4D0L, 0xFF6750A4L, 0xFFEADDFFL, 0xFFEADDFFL,
        0xFFD0BCFFL, 0xFF000000L, 0xFF625B71L, 0xFFE8DEF8L, 0xFFE8DEF8L, 0xFFCCC2DCL, 0xFFFEF7FFL, 0xFFFEF7FFL, 0xFFF3EDF7L, 0xFFECE6F0L,
        0xFFE6E0E9L, 0xFFF7F2FAL, 0xFFFFFFFFL, 0xFFDED8E1L, 0xFFFEF7FFL, 0xFF6750A4L, 0xFF7D5260L, 0xFFFFD8E4L, 0xFFFFD8E4L, 0xFFEFB8C8L};
    public final long a = token(25), p = token(34);

    public long token(int ordinal) { return graphics.G_2.d(TOKENS[ordinal]); }
}
