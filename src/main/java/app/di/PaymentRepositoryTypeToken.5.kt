package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Type token for the nested AppRepository.PaymentRepository type.
 */
class PaymentRepositoryTypeToken : TypeToken<AppRepository.PaymentRepository>() {
}
