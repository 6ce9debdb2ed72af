/*
 * Maps a locale string to a numeric code, giving null when the locale is unmapped.
 */
package app.ride.support

import ua.com.renritra.domain.appconfig.Languages

object ServiceCodeLookup {
    fun lookupCode(locale: String): Int? = Languages.LANGUAGES_CODES[locale]
}
