/*
 * Presents the groups of a regex match as a read-only list backed by the match's
 * java.util.regex.Matcher: index 0 is the whole match and each capture group follows.
 */
package text.regex;

import kotlin.collections.AbstractList;

import matching.RegexMatch;

import java.util.regex.Matcher;

public final class GroupList extends AbstractList {
    public final RegexMatch matcher;

    public GroupList(RegexMatch regexMatch) {
        this.matcher = regexMatch;
    }

    @Override
    public boolean contains(Object obj) {
        if (obj instanceof String) {
            return super.contains((String) obj);
        }
        return false;
    }

    @Override
    public Object get(int i) {
        String group = ((Matcher) this.matcher.nativeMatcher).group(i);
        if (group == null) {
            // A group that took no part in the match reads as an empty string rather than null;
            // for pattern (a)|(b) matching "b", get(1) returns "".
            group = "";
        }
        return group;
    }

    @Override
    public int getSize() {
        return ((Matcher) this.matcher.nativeMatcher).groupCount() + 1;
    }

    @Override
    public int indexOf(Object obj) {
        if (obj instanceof String) {
            return super.indexOf((String) obj);
        }
        return -1;
    }

    @Override
    public int lastIndexOf(Object obj) {
        if (obj instanceof String) {
            return super.lastIndexOf((String) obj);
        }
        return -1;
    }
}
