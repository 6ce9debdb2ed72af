/*
 * Kodein TypeReference keeping ObserveDataStreamUseCase's full type for binding and lookup.
 */
package app.di

import app.geo2.ObserveDataStreamUseCase
import org.kodein.di.TypeReference

class ObserveDataStreamUseCaseTypeToken : TypeReference<ObserveDataStreamUseCase>()
