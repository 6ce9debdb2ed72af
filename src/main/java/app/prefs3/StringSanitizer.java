/*
 * Turns null, empty or whitespace-only strings into null and returns any other string unchanged.
 */
package app.prefs3;

import kotlin.text.StringsKt;

public final class StringSanitizer {
    public static final String nullIfBlank(String nullIfBlank) {
        return nullIfBlank != null && !StringsKt.isBlank(nullIfBlank) ? nullIfBlank : (String) null;
    }
}
