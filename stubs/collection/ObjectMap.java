// Stand-in for androidx.collection's MutableScatterMap under a renamed name: a map.
package collection;

public final class ObjectMap extends java.util.HashMap<Object, Object> {
}
