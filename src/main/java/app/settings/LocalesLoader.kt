/*
 * Supplies one AppLocale per entry of Languages.LANGUAGES, in the same order, as a Single.
 */
package app.settings

import io.reactivex.rxjava3.core.Single

import ua.com.renritra.domain.models.user.AppLocale

import ua.com.renritra.domain.appconfig.Languages

class LocalesLoader {

    private fun createLocalesList(): List<AppLocale> = Languages.LANGUAGES.map(::AppLocale)

    fun loadLocales(): Single<List<AppLocale>> {
        // Single.just builds the list when loadLocales is called, not at subscription.
        return Single.just(createLocalesList())
    }
}
