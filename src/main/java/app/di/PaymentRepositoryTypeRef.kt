package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Names the same PaymentRepository type as PaymentRepositoryTypeToken and
 * PaymentRepositoryTypeKey.
 */
class PaymentRepositoryTypeRef : TypeToken<AppRepository.PaymentRepository>()
