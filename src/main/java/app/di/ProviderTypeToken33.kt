package app.di

import app.order.DriverFeedbacksUseCase
import di.core.TypeToken

/**
 * Type key for resolving DriverFeedbacksUseCase from the container.
 */
class ProviderTypeToken33 : TypeToken<DriverFeedbacksUseCase>()
