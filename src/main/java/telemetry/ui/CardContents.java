package telemetry.ui;

/** Slot lambdas of the bridge cards: the RTSP port field's label and the CoT card's details (the ATAK network hint). */
public abstract class CardContents {
    public static final R.a_2 fieldLabel = new R.a_2(-830462613, new TextContent("RTSP port", 1), false);
    public static final R.a_2 detailsContent = new R.a_2(1418529652, ComposeContentLambdas.connectionCard, false);
}
