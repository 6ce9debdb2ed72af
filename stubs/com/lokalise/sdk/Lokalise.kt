// Stands in for the Lokalise Android SDK (com.lokalise.sdk), which no registry serves: translations
// come from the app's own string resources, with the chosen locale applied to them.
package com.lokalise.sdk

import java.util.Locale

object Lokalise {
    @Volatile
    var locale: Locale? = null
        private set

    @JvmStatic
    fun init(context: android.content.Context, sdkToken: String, projectId: String) {
    }

    @JvmStatic
    fun setPreRelease(preRelease: Boolean) {
    }

    /** No remote bundle to fetch: the packaged strings are the translations. */
    @JvmStatic
    fun updateTranslations() {
    }

    @JvmStatic
    fun setLocale(languageCode: String) {
        locale = Locale(languageCode)
    }
}
