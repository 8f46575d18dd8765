/*
 * Parses a BCP 47 language tag and makes it both the JVM default locale and the locale of the
 * given context's resources, so later resource lookups use that language.
 */
package com.tordano;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class LocaleHelper {

    /** Makes a language tag such as "zh-CN" the app's locale. */
    public static void setLocale(Context context, String localeStr) {
        Locale locale = Locale.forLanguageTag(localeStr);
        Locale.setDefault(locale);
        // Copies the current configuration so that only the locale differs from it.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        context.getResources().updateConfiguration(configuration, null);
    }
}
