// Stand-in for material3's LocalColorScheme (shrunk), and d: the colour of a ColorSchemeKeyTokens ordinal in the current scheme.
package G;

public final class O_2 {
    public static final androidx.compose.runtime.ProvidableCompositionLocal a = new androidx.compose.runtime.ProvidableCompositionLocal(context -> new M_2());

    public static long d(int token, J.r_2 composer) { return ((M_2) composer.l(a)).token(token); }
}
