// Stand-in: kotlin.collections.ArrayDeque under the name collections.ObjectDeque; callers pre-size
// its backing array (elements) and clear it, which hands on to a real ArrayDeque.
package collections;

import kotlin.collections.ArrayDeque;

public final class ObjectDeque {
    public Object[] elements;
    private final ArrayDeque deque;

    public ObjectDeque(int capacity) {
        this.deque = new ArrayDeque(capacity);
        this.elements = new Object[capacity];
    }

    public void clear() { deque.clear(); }
}
