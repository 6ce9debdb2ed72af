package app.di

import app.home.GetCurrentCurrencySymbolUseCase
import org.kodein.di.TypeReference

/**
 * Type key under which the injector resolves the GetCurrentCurrencySymbolUseCase binding.
 */
class UserNameSourceKey : TypeReference<GetCurrentCurrencySymbolUseCase>()
