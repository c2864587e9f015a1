// Stand-in for Compose's text.intl.LocaleList under a renamed name: a plain value (its locales).
package textlocale;

import java.util.Iterator;
import java.util.List;

public final class LocaleSource implements Iterable<LocaleItem> {
    public final List<LocaleItem> localeItems;

    public LocaleSource(List<LocaleItem> localeItems) { this.localeItems = localeItems; }

    @Override public Iterator<LocaleItem> iterator() { return localeItems.iterator(); }
}
