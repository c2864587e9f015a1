/*
 * Converts a Compose locale list to the Android platform LocaleList, either wrapped in a
 * LocaleSpan or set on a text paint. Both methods map each entry through its platformLocale in the
 * same way.
 */
package locale;

import androidx.compose.ui.text.platform.AndroidTextPaint;

import android.os.LocaleList;
import android.text.style.LocaleSpan;

import java.util.ArrayList;
import java.util.Locale;
import kotlin.collections.CollectionsKt;

/**
 * Turns a [androidx.compose.ui.text.intl.LocaleList] into the Android framework's locale types.
 */
public final class LocaleSpanFactory {
    /**
     * Single instance without state, shared by all callers.
     */
    public static final LocaleSpanFactory INSTANCE = new LocaleSpanFactory();

    /**
     * Builds a [LocaleSpan] that carries every locale of the source.
     */
    public final Object toLocaleSpan(androidx.compose.ui.text.intl.LocaleList source) {
        // The capacity comes from collectionSizeOrDefault: the size of the source when it is a
        // Collection, otherwise 10.
        ArrayList<Locale> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(source, 10));
        for (androidx.compose.ui.text.intl.Locale item : source.localeList) {
            list.add(item.platformLocale);
        }
        // Order is kept, so the first source locale stays first and keeps priority in the platform
        // list.
        Locale[] locales = list.toArray(new Locale[0]);
        return new LocaleSpan(new LocaleList(locales));
    }

    /**
     * Sets every locale of the source as the target's text locales.
     */
    public final void applyTextLocales(AndroidTextPaint target, androidx.compose.ui.text.intl.LocaleList source) {
        ArrayList<Locale> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(source, 10));
        for (androidx.compose.ui.text.intl.Locale item : source.localeList) {
            list.add(item.platformLocale);
        }
        Locale[] locales = list.toArray(new Locale[0]);
        // Replaces the locales the paint had before with the whole list.
        target.setTextLocales(new LocaleList(locales));
    }
}
