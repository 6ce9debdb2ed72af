/*
 * Kodein TypeReference keeping ApplyChangesUseCase's full type for binding and lookup.
 */
package app.di

import app.usecases.order.ApplyChangesUseCase
import org.kodein.di.TypeReference

class ApplyChangesUseCaseTypeToken : TypeReference<ApplyChangesUseCase>()
