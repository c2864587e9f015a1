// Stand-in for Compose's Connector.identity under a renamed name: a connector that leaves colours as they are.
package color;

public final class ColorConnectorPair extends ColorConnector {
    public ColorConnectorPair(ColorSpace source, ColorSpace destination, int renderIntent) { super(source, destination, renderIntent); }

    @Override public long transform(long packedColor) { return packedColor; }
}
