// Stand-in for androidx.collection's emptyIntObjectMap under a renamed name.
package collection;

public final class Registries {
    private Registries() {}

    public static final ConnectorMap emptyMap = new ConnectorMap();
}
