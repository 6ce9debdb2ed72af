/*
 * Picks the app language from a stored id or from the device locale, then applies it to the JVM
 * default and to the application's resources. Ids map to two-letter codes in a fixed table, and
 * unknown ids fall back to the default entry. The first start stores the id taken from the device,
 * so later starts reuse it. initLocale is the guarded entry point that logs failures instead of
 * throwing them.
 */
package ua.com.renritra.lib.features.shared.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.logs.Logr;

public class LocaleAppUtil {

    /**
     * Id 3 is the "EN" entry in LOCALES.
     */
    private static final int DEFAULT_LOCALE_ID = 3;

    private static final Map<Integer, String> LOCALES = new HashMap<Integer, String>() {{
        put(1, "RU");
        put(2, "UK");
        put(3, "EN");
        put(4, "KA");
    }};

    private final CredentialsStorage credentialsStorage;

    @Inject
    public LocaleAppUtil(final CredentialsStorage credentialsStorage) {
        this.credentialsStorage = credentialsStorage;
    }

    public void initLocale(Context context) {
        try {
            intitializeApplicationLocale(context);
        } catch (Exception e) {
            Logr.e("Change locale " + e.getMessage());
        }
    }

    /**
     * Linear search by code; returns -1 when the code is not in the table, e.g. "FR".
     */
    private synchronized int getLocaleIndex(String locale) {
        for (Map.Entry<Integer, String> entry : LOCALES.entrySet()) {
            if (entry.getValue().equals(locale)) {
                return entry.getKey();
            }
        }
        return -1;
    }

    /**
     * Any id without an entry, including 0 and -1, resolves to the default code, so this never
     * returns null.
     */
    public static synchronized String getLocaleByID(int localeID) {
        String locale = LOCALES.get(localeID);
        if (locale == null) {
            locale = LOCALES.get(DEFAULT_LOCALE_ID);
        }
        return locale;
    }

    public static synchronized Locale getLocale(int localeID) {
        return new Locale(getLocaleByID(localeID));
    }

    public void intitializeApplicationLocale(Context context) {
        int localeId = credentialsStorage.getLocaleId();
        // A stored id above zero wins over the device locale.
        if (localeId > 0) {
            setCurrentLocale(context, localeId);
        } else {
            // Takes the first two letters of the device locale, e.g. "uk_UA" becomes "UK", which
            // maps to id 2; a locale string shorter than two characters throws, and initLocale
            // catches it.
            String locale = context
                    .getResources().getConfiguration().locale.toString().substring(0, 2)
                    .toUpperCase(Locale.ENGLISH);
            int localeIndex = getLocaleIndex(locale);
            credentialsStorage.setLocaleId(localeIndex == -1 ? DEFAULT_LOCALE_ID : localeIndex);
            // An unmatched code passes -1 here, which getLocaleByID turns into the default code,
            // matching the id just stored.
            setCurrentLocale(context, getLocaleIndex(locale));
        }
    }

    private void setCurrentLocale(Context context, int localeId) {
        String locale = getLocaleByID(localeId);
        if (locale != null) {
            // Locale normalizes the code to lower case, so "UK" becomes the language "uk".
            Locale defLocale = new Locale(locale);
            Locale.setDefault(defLocale);
            Configuration config = new Configuration();
            config.locale = defLocale;
            Resources res = context.getResources();
            // Updating the application context's resources makes later lookups through it use the
            // new language.
            context.getApplicationContext().getResources().updateConfiguration(config, res.getDisplayMetrics());
        }
    }

}
