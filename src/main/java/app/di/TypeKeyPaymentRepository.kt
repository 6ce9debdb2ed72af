package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Empty subclass keeping AppRepository.PaymentRepository in the signature as a lookup key.
 */
internal class TypeKeyPaymentRepository : TypeToken<AppRepository.PaymentRepository>()
