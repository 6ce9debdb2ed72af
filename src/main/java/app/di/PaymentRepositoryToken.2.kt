package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Key for the nested AppRepository.PaymentRepository type, not for AppRepository itself.
 */
internal class PaymentRepositoryToken : TypeToken<AppRepository.PaymentRepository>()
