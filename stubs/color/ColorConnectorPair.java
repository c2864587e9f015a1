// Stand-in for the connector Compose's Connector.identity makes (an anonymous subclass of Connector,
// which the tree has as color.ColorConnector): it leaves colours as they are.
package color;

public final class ColorConnectorPair extends ColorConnector {
    public ColorConnectorPair(ColorSpace source, ColorSpace destination, int renderIntent) { super(source, destination, renderIntent); }

    @Override public long transform(long packedColor) { return packedColor; }
}
