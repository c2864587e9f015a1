// Stand-in for androidx.collection's MutableObjectList under a renamed name: a list.
package collection;

public final class ObjectList extends java.util.ArrayList<Object> {
}
