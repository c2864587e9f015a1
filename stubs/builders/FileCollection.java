// Stand-in: the ArrayList a Kotlin buildList/mutableListOf gives, under the name
// builders.FileCollection; its iterator is read as a builders.FileIterator.
package builders;

import java.util.ArrayList;

public class FileCollection extends ArrayList {
    @Override
    public FileIterator iterator() { return new FileIterator(super.iterator()); }
}
