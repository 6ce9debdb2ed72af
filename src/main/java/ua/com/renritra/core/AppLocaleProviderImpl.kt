/*
 * Picks the app language: the saved locale when one is set, otherwise the phone's language.
 */
package ua.com.renritra.core

import ua.com.renritra.data.datasource.LocalDataProvider
import ua.com.renritra.data.util.locale.LangUtils
import ua.com.renritra.domain.contract.AppLocaleProvider

class AppLocaleProviderImpl(private val localDataProvider: LocalDataProvider) :
    AppLocaleProvider {

    override fun provideCurrentAppLocale(): String {
        val locale = localDataProvider.getLocale()
        // Null, empty and whitespace-only saved values all fall back to the phone language.
        return if (locale.isNullOrBlank()) {
            LangUtils.providePhoneLanguage()
        } else {
            locale
        }
    }
}
