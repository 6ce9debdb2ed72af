package app.di

import app.payment.methods.PaymentMethodsSessionUseCase
import di.core.TypeToken

/**
 * Type key for PaymentMethodsSessionUseCase, the type that YgLProvider builds.
 */
internal class YgLKeyR6 : TypeToken<PaymentMethodsSessionUseCase>()
