package app.di

import app.ride2.GetCurrentCurrencyCodeUseCase
import org.kodein.di.TypeReference

/**
 * Key class typed as GetCurrentCurrencyCodeUseCase, the type ApiClientProvider builds.
 */
internal class UserDataProviderKey : TypeReference<GetCurrentCurrencyCodeUseCase>()
