/*
 * Kodein TypeReference keeping ApplyPromocodeUseCase's full type for binding and lookup.
 */
package app.di

import app.promocode.ApplyPromocodeUseCase
import org.kodein.di.TypeReference

class ApplyPromocodeUseCaseTypeToken : TypeReference<ApplyPromocodeUseCase>()
