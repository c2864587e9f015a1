// Stand-in for Compose's PersistentCompositionLocalMap (shrunk): the host is the map.
package R;

public interface e_2 {
}
