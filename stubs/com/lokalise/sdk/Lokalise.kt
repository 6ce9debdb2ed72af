// Stand-in for the Lokalise Android SDK (com.lokalise.sdk), which no registry serves. It keeps the
// locale it was given and serves the app's own bundled strings; it never downloads translations.
package com.lokalise.sdk

import android.content.Context

object Lokalise {
    @Volatile
    var locale: String? = null
        private set

    @Volatile
    private var initialized = false

    fun init(context: Context, sdkToken: String, projectId: String) {
        initialized = true
    }

    fun setPreRelease(preRelease: Boolean) {}

    /** No translation server here: the bundled strings stay in force. */
    fun updateTranslations() {}

    fun setLocale(locale: String) {
        this.locale = locale
    }
}
