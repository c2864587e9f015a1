// Stand-in for Compose's LocalContext (shrunk): the Activity.
package u0;

public final class N_2 {
    public static final androidx.compose.runtime.ProvidableCompositionLocal b = new androidx.compose.runtime.ProvidableCompositionLocal(context -> context);
}
