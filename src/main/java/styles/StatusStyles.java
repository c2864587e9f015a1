/*
 * Three colour values, each computed once when the class loads by passing a fixed number to
 * graphics.G_2.d.
 */
package styles;

/** Colours of the remote-controller card's rows: model, connected and source. */
public final class StatusStyles {
    private StatusStyles() {}

    public static final long modelStyle = graphics.G_2.d(4280472558L);
    public static final long connectedStyle = graphics.G_2.d(4281652121L);
    public static final long sourceStyle = graphics.G_2.d(4288585374L);
}
