// Stand-in: kotlin.collections.AbstractList under the shrunk name collections.BaseList.
package collections;

public abstract class BaseList extends kotlin.collections.AbstractList<Object> {
}
