// Stand-in: java.util.Iterator under the name builders.FileIterator; hands on to the list's own.
package builders;

import java.util.Iterator;

public final class FileIterator implements Iterator {
    private final Iterator it;

    public FileIterator(Iterator it) { this.it = it; }

    @Override public boolean hasNext() { return it.hasNext(); }
    @Override public Object next() { return it.next(); }
}
