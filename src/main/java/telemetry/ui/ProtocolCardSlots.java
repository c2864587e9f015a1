/*
 * Both dots are the very same OverlayLambdas.emptyContent instance, so they draw nothing; each
 * SOON badge gets its own key.
 */
package telemetry.ui;

/** The protocol cards' colour dots and badges. */
public abstract class ProtocolCardSlots {
    public static final R.a_2 mavlinkDot = overlay.OverlayLambdas.emptyContent;
    public static final R.a_2 mavlinkBadge = new R.a_2(588412383, new TextContent("SOON", 1), false);
    public static final R.a_2 otherDot = overlay.OverlayLambdas.emptyContent;
    public static final R.a_2 otherBadge = new R.a_2(-1300155562, new TextContent("SOON", 1), false);
}
