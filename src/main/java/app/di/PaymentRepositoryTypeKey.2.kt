package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Injection key for AppRepository.PaymentRepository.
 */
class PaymentRepositoryTypeKey : TypeToken<AppRepository.PaymentRepository>()
