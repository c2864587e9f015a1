// Stand-in for Compose's MutableVector: a list.
package androidx.compose.runtime.collection;

public final class MutableVector extends java.util.ArrayList<Object> {
}
