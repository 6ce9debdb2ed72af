package app.di

import di.core.TypeToken
import order.cancel.CancelOrderUseCase

/**
 * Captures CancelOrderUseCase as a container lookup key via a generic subclass.
 */
class CancelOrderUseCaseTypeToken : TypeToken<CancelOrderUseCase>()
