package app.di

import app.home.GetCurrentCurrencySymbolUseCase
import org.kodein.di.TypeReference

/**
 * Key for GetCurrentCurrencySymbolUseCase; UserNameSourceAltToken names the same type.
 */
class UserNameSourceToken : TypeReference<GetCurrentCurrencySymbolUseCase>()
