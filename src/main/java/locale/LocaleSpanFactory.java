package locale;

import textlocale.LocaleItem;
import textlocale.LocaleSource;

import textpaint.TextLocaleTarget;

import android.os.LocaleList;
import android.text.style.LocaleSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.collections.CollectionsKt;

/**
 * Turns a [LocaleSource] into the Android framework's locale types.
 */
public final class LocaleSpanFactory {
    public static final LocaleSpanFactory INSTANCE = new LocaleSpanFactory();

    /**
     * Builds a [LocaleSpan] that carries every locale of the source.
     */
    public final Object toLocaleSpan(LocaleSource source) {
        ArrayList<Locale> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(source, 10));
        for (LocaleItem item : (List<LocaleItem>) source.localeItems) {
            list.add(item.locale);
        }
        Locale[] locales = list.toArray(new Locale[0]);
        return new LocaleSpan(new LocaleList(locales));
    }

    /**
     * Sets every locale of the source as the target's text locales.
     */
    public final void applyTextLocales(TextLocaleTarget target, LocaleSource source) {
        ArrayList<Locale> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(source, 10));
        for (LocaleItem item : (List<LocaleItem>) source.localeItems) {
            list.add(item.locale);
        }
        Locale[] locales = list.toArray(new Locale[0]);
        target.setTextLocales(new LocaleList(locales));
    }
}
