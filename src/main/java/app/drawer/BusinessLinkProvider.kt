/*
 * Picks the business page URL for the current app locale; uk, ru and en each get their own page,
 * and any other locale falls back to the English page.
 */
package app.drawer

import ua.com.renritra.domain.contract.AppLocaleProvider

class BusinessLinkProvider(private val localeProvider: AppLocaleProvider) {
    fun getBusinessUrl(): String {
        return when (localeProvider.provideCurrentAppLocale()) {
            "uk" -> "https://rides.example/business/"
            "ru" -> "https://rides.example/ru/business-ru/"
            "en" -> "https://rides.example/en/business-en/"
            else -> "https://rides.example/en/business-en/"
        }
    }
}
