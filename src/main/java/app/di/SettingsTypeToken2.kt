package app.di

import app.payment.methods.PaymentMethodsSessionUseCase
import di.core.e0_2

/**
 * Type token naming PaymentMethodsSessionUseCase as the binding to resolve.
 */
class SettingsTypeToken2 : e0_2<PaymentMethodsSessionUseCase>()
