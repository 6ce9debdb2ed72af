package app.localization

import ua.com.renritra.domain.appconfig.Languages

/**
 * The app's languages by locale code, each titled in its own language.
 */
object LocaleCatalog {
    val localeTitles: Map<String, String> = Languages.LANGUAGES_UI_VALUES
}
