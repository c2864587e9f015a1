/*
 * Three slots built once at class load, each pairing a fixed key with its body: two TextContent
 * labels and the shared ComposeContentLambdas.connectionCard.
 */
package telemetry.ui;

/**
 * Slot lambdas of the bridge cards: the RTSP port field's label, the CoT card's details (the ATAK
 * network hint) and the USB link card's button label.
 */
public abstract class CardContents {
    public static final R.a_2 fieldLabel = new R.a_2(-830462613, new TextContent("RTSP port", 1), false);
    public static final R.a_2 detailsContent = new R.a_2(1418529652, ComposeContentLambdas.connectionCard, false);
    public static final R.a_2 buttonContent = new R.a_2(-1472583561, new TextContent("Send ping", 1), false);
}
