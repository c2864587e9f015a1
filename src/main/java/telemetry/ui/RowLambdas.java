/*
 * Three slots built once at class load: two wrap shared ComposeContentLambdas button bodies, one a
 * TextContent label.
 */
package telemetry.ui;

/** Label lambdas of the cards, each wrapped once with its own key. */
public abstract class RowLambdas {
    public static final R.a_2 copyButtonContent = new R.a_2(-1206429880, ComposeContentLambdas.copyInfoButton, false);
    public static final R.a_2 shareButtonContent = new R.a_2(1364516791, ComposeContentLambdas.shareBundleButton, false);
    /** The KLV port field's label. */
    public static final R.a_2 portFieldLabel = new R.a_2(-1175305394, new TextContent("KLV port", 1), false);
}
