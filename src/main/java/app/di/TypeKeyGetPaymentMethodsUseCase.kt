package app.di

import app.payment.methods.GetPaymentMethodsUseCase
import di.core.TypeToken

/**
 * Empty subclass keeping GetPaymentMethodsUseCase in the signature as a lookup key.
 */
internal class TypeKeyGetPaymentMethodsUseCase : TypeToken<GetPaymentMethodsUseCase>()
