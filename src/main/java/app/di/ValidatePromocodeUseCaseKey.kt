/*
 * Kodein type key capturing ValidatePromocodeUseCase for explicit TT-based instance lookups.
 */
package app.di

import app.promocode.ValidatePromocodeUseCase
import org.kodein.di.TypeReference

internal class ValidatePromocodeUseCaseKey : TypeReference<ValidatePromocodeUseCase>()
