package app.di

import app.payment.methods.PaymentMethodsSessionUseCase
import di.core.TypeToken

/**
 * Type key for resolving a PaymentMethodsSessionUseCase from the injector.
 */
internal class DependencyTypeTokenU : TypeToken<PaymentMethodsSessionUseCase>()
