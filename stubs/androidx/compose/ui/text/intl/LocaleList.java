// Stand-in for Compose's text.intl.LocaleList: a plain value (its locales).
package androidx.compose.ui.text.intl;

import java.util.Iterator;
import java.util.List;

public final class LocaleList implements Iterable<Locale> {
    public final List<Locale> localeList;

    public LocaleList(List<Locale> localeList) { this.localeList = localeList; }

    @Override public Iterator<Locale> iterator() { return localeList.iterator(); }
}
