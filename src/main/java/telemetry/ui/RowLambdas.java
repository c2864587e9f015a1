package telemetry.ui;

/** Static composable lambdas of the bridge cards. */
public final class RowLambdas {
    private RowLambdas() {}

    /** The KLV port field's label. */
    public static final R.a_2 portFieldLabel = new R.a_2(-1175305394, new TextContent("KLV port", 1), false);
}
