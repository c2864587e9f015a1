// Stand-in for Compose's CompositionLocalMap under a renamed name: the host is the map.
package runtime;

public interface CompositionLocalMap {
}
