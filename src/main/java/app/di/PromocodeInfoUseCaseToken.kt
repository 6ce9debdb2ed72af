/*
 * Kodein type key whose type argument is PromocodeInfoUseCase.
 */
package app.di

import app.promocode.PromocodeInfoUseCase
import org.kodein.di.TypeReference

class PromocodeInfoUseCaseToken : TypeReference<PromocodeInfoUseCase>()
