package app.di

import di.core.TypeToken
import order.cancel.CancelOrderUseCase

/**
 * Empty subclass keeping CancelOrderUseCase in the signature as a lookup key.
 */
internal class TypeKeyCancelOrderUseCase : TypeToken<CancelOrderUseCase>()
