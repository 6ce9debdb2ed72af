/*
 * Kodein TypeReference keeping ValidatePromocodeUseCase's full type for binding and lookup.
 */
package app.di

import app.promocode.ValidatePromocodeUseCase
import org.kodein.di.TypeReference

class ValidatePromocodeUseCaseTypeToken : TypeReference<ValidatePromocodeUseCase>()
