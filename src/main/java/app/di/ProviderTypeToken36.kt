package app.di

import di.core.TypeToken
import order.cancel.CancelOrderUseCase

/**
 * Type key for resolving CancelOrderUseCase from the container.
 */
class ProviderTypeToken36 : TypeToken<CancelOrderUseCase>()
