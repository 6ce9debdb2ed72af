package app.di

import app.ride2.GetCurrentCurrencyCodeUseCase
import org.kodein.di.TypeReference

/**
 * Another GetCurrentCurrencyCodeUseCase key, a separate class from UserDataProviderKey.
 */
internal class UserDataProviderInstanceKey : TypeReference<GetCurrentCurrencyCodeUseCase>()
