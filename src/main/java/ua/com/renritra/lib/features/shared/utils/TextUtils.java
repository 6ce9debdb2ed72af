/*
 * Null-tolerant emptiness checks, locale-fixed formatting and prefix truncation for strings.
 */
package ua.com.renritra.lib.features.shared.utils;

import java.util.Locale;

public class TextUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean notEmpty(CharSequence s) {
        return s != null && s.length() > 0;
    }

    /**
     * Locale.US keeps a dot as the decimal separator whatever the default locale is set to.
     */
    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }

    /**
     * E.g. "abcdef" at 3 gives "abc"; text no longer than length is returned as is.
     */
    public static String truncateAt(String text, int length) {
        return text.length() > length ? text.substring(0, length) : text;
    }
}
