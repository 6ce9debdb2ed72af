/*
 * Second Kodein type key for GetCurrentCurrencySymbolUseCase.
 */
package app.di

import app.home.GetCurrentCurrencySymbolUseCase
import org.kodein.di.TypeReference

class UserNameSourceAltToken : TypeReference<GetCurrentCurrencySymbolUseCase>()
