package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * One of several classes keyed to PaymentRepository; all declare the same type.
 */
class PaymentRepositoryTypeToken : TypeToken<AppRepository.PaymentRepository>()
