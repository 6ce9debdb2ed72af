package app.locale2

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import ua.com.renritra.domain.appconfig.Languages

/**
 * Resolves the current locale based on system locale and supported languages.
 */
object LocaleResolver {

    /**
     * Gets the current language, falling back to English if unsupported.
     */
    fun currentLanguage(): String {
        return languageOrDefault(systemLanguage())
    }

    private fun systemLanguage(): String {
        val systemConfiguration: Configuration = Resources.getSystem().configuration
        // API 24 added the locale list; older versions expose only the single deprecated locale.
        return if (Build.VERSION.SDK_INT >= 24) {
            systemConfiguration.locales[0].language
        } else {
            systemConfiguration.locale.language
        }
    }

    /**
     * Any language missing from LocaleCatalog, including an empty one, becomes "en".
     */
    private fun languageOrDefault(language: String): String {
        return if (!isSupportedLanguage(language)) "en" else language
    }

    private fun isSupportedLanguage(language: String): Boolean {
        return Languages.LANGUAGES.contains(language)
    }
}
