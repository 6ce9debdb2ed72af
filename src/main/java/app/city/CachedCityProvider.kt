package app.city

import app.locale2.LocaleResolver
import ua.com.renritra.domain.contract.AppLocaleProvider
import app.repository.UserSession

class CachedCityProvider(
    private val localDataProvider: UserSession
) : AppLocaleProvider {
    /**
     * A null or blank stored language falls back to the resolver default, so this never returns
     * blank from storage.
     */
    override fun provideCurrentAppLocale() =
        localDataProvider.getAppLanguage().takeIf { !it.isNullOrBlank() } ?: LocaleResolver.currentLanguage()
}
