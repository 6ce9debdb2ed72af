/*
 * Kodein type key whose type argument is ValidatePromocodeUseCase.
 */
package app.di

import app.promocode.ValidatePromocodeUseCase
import org.kodein.di.TypeReference

class ValidatePromocodeUseCaseToken : TypeReference<ValidatePromocodeUseCase>()
