package telemetry.ui;

/** Static composable lambdas of the bridge cards. */
public final class CardContents {
    private CardContents() {}

    /** The RTSP port field's label. */
    public static final R.a_2 fieldLabel = new R.a_2(1592815061, new TextContent("RTSP port", 1), false);
}
