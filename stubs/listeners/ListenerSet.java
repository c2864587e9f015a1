// Stand-in for Compose's MutableVector under a renamed name: a list.
package listeners;

public final class ListenerSet extends java.util.ArrayList<Object> {
}
