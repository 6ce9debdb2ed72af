/*
 * Returns the device's system language code if Languages.LANGUAGES contains it, otherwise "en".
 */
package ua.com.renritra.data.util.locale

import android.content.res.Resources
import android.os.Build
import ua.com.renritra.domain.appconfig.Languages

object LangUtils {

    /**
     * It reads the system Resources, not the app's, so an app-level locale change does not affect
     * the result. On API 24 and later it takes the first locale in the list.
     */
    private fun readSystemLanguage() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Resources.getSystem().configuration.locales[0].language
    } else {
        Resources.getSystem().configuration.locale.language
    }

    private fun isSupportedLanguage(language: String) = Languages.LANGUAGES.contains(language)

    private fun validateLanguage(language: String) = if (!isSupportedLanguage(language)) "en" else language

    fun providePhoneLanguage() = validateLanguage(readSystemLanguage())
}
