/*
 * Defines the supported app languages by short code, together with their display names and numeric
 * codes; both maps are keyed by short code.
 */
package ua.com.renritra.domain.appconfig

object Languages {
    const val DEFAULT_LANGUAGE = "en"

    const val LANGUAGE_RU = "ru"
    const val LANGUAGE_UK = "uk"
    const val LANGUAGE_EN = "en"

    const val LANGUAGE_VALUE_RU = "Русский"
    const val LANGUAGE_VALUE_UK = "Українська"
    const val LANGUAGE_VALUE_EN = "English"

    const val LANGUAGE_CODE_RU = 1
    const val LANGUAGE_CODE_UK = 2
    const val LANGUAGE_CODE_EN = 3

    /**
     * Lists English first, and DEFAULT_LANGUAGE equals LANGUAGE_EN.
     */
    val LANGUAGES = listOf(LANGUAGE_EN, LANGUAGE_RU, LANGUAGE_UK)

    /**
     * Maps a short code to its numeric code, for example "uk" to 2; a code that is not listed
     * gives null from get.
     */
    val LANGUAGES_CODES = mapOf(
        LANGUAGE_RU to LANGUAGE_CODE_RU,
        LANGUAGE_UK to LANGUAGE_CODE_UK,
        LANGUAGE_EN to LANGUAGE_CODE_EN
    )

    val LANGUAGES_UI_VALUES = mapOf(
        LANGUAGE_RU to LANGUAGE_VALUE_RU,
        LANGUAGE_UK to LANGUAGE_VALUE_UK,
        LANGUAGE_EN to LANGUAGE_VALUE_EN
    )
}
