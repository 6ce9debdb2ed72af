/*
 * Captures the ApplyFareUseCase type for building a Kodein type token.
 */
package app.di

import app.usecases.order.ApplyFareUseCase
import org.kodein.di.TypeReference

class ApplyFareUseCaseKey : TypeReference<ApplyFareUseCase>()
