// Stand-in for Compose's CompositionLocalMap under a renamed name: the host is the map.
package app.runtime;

public interface CompositionLocalMap {
}
