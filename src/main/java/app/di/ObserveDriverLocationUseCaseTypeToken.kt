/*
 * Kodein TypeReference keeping ObserveDriverLocationUseCase's full type for binding and lookup.
 */
package app.di

import app.order.usecase.ObserveDriverLocationUseCase
import org.kodein.di.TypeReference

class ObserveDriverLocationUseCaseTypeToken : TypeReference<ObserveDriverLocationUseCase>()
