/*
 * Captures DriverFeedbackUseCase as a reusable Kodein type token for binding lookup.
 */
package app.di

import app.ride2.DriverFeedbackUseCase
import org.kodein.di.TypeReference

class TypeTokenGf : TypeReference<DriverFeedbackUseCase>()
