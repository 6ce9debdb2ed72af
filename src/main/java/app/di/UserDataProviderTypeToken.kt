package app.di

import app.ride2.GetCurrentCurrencyCodeUseCase
import org.kodein.di.TypeReference

/**
 * Token subclass whose superclass type argument is GetCurrentCurrencyCodeUseCase.
 */
class UserDataProviderTypeToken : TypeReference<GetCurrentCurrencyCodeUseCase>()
