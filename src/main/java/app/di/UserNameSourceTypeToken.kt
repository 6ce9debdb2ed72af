package app.di

import app.home.GetCurrentCurrencySymbolUseCase
import org.kodein.di.TypeReference

/**
 * Fixes GetCurrentCurrencySymbolUseCase as the generic argument so it stays readable at runtime.
 */
class UserNameSourceTypeToken : TypeReference<GetCurrentCurrencySymbolUseCase>()
