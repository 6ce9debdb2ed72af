package app.city

import app.locale2.LocaleResolver
import ua.com.renritra.domain.contract.AppLocaleProvider
import app.repository.UserSession

class CachedCityProvider(
    private val localDataProvider: UserSession
) : AppLocaleProvider {
    /**
     * The stored language is the rider's choice, which SessionRepository keeps as userLocale
     * (setUserLocale, getUserLocale). A null or blank one falls back to the resolver default, so this
     * never returns blank from storage.
     */
    override fun provideCurrentAppLocale() =
        localDataProvider.getUserLocale().takeIf { !it.isNullOrBlank() } ?: LocaleResolver.currentLanguage()
}
