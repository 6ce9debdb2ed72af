/*
 * Captures DriverFeedbacksUseCase as a runtime type token for Kodein.
 */
package app.di

import app.order.DriverFeedbacksUseCase
import org.kodein.di.TypeReference

class ProviderTypeToken33 : TypeReference<DriverFeedbacksUseCase>()
