package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * A distinct class from TypeKeyPaymentRepository with the same type argument.
 */
internal class TypeKeyPaymentRepository2 : TypeToken<AppRepository.PaymentRepository>()
