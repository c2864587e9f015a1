/*
 * One shared slot whose lambda returns Unit without touching the composer or the changed flags;
 * ProtocolCardSlots reuses this same instance for both dots.
 */
package overlay;

/** Composable lambdas the overlays share: emptyContent draws nothing (the body of a colour swatch). */
public abstract class OverlayLambdas {
    public static final R.a_2 emptyContent = new R.a_2(-1617431045, (kotlin.jvm.functions.Function2<Object, Object, Object>) (composer, changed) -> kotlin.Unit.INSTANCE, false);
}
