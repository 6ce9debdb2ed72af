package app.di

import app.payment.methods.PaymentMethodsSessionUseCase
import org.kodein.type.TypeReference

/**
 * Subclassing TypeReference keeps PaymentMethodsSessionUseCase as the reified type.
 */
class PaymentMethodsSessionUseCaseTypeToken : TypeReference<PaymentMethodsSessionUseCase>()
