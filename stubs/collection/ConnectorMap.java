// Stand-in for androidx.collection's MutableIntObjectMap under a renamed name: a map from int keys.
package collection;

public final class ConnectorMap extends java.util.HashMap<Integer, Object> {
}
