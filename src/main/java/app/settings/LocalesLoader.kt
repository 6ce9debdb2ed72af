package app.settings

import io.reactivex.rxjava3.core.Single

import app.city2.AppLocale

import localization.LocaleCatalog

class LocalesLoader {

    /**
     * Builds a fresh list on every call, one AppLocale per catalog entry, in catalog order.
     */
    private fun createLocalesList(): List<AppLocale> = LocaleCatalog.locales.map(::AppLocale)

    fun loadLocales(): Single<List<AppLocale>> {
        return Single.just(createLocalesList())
    }
}
