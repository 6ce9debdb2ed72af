package app.di

import app.usecases.order.ChangePaymentMethodUseCase
import di.core.TypeToken

/**
 * Empty subclass keeping ChangePaymentMethodUseCase in the signature as a lookup key.
 */
internal class TypeKeyChangePaymentMethodUseCase : TypeToken<ChangePaymentMethodUseCase>()
