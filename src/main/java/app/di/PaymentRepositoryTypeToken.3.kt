package app.di

import app.payment.model.AppRepository
import di.core.e0_2

/**
 * Fixes AppRepository.PaymentRepository; PaymentRepositoryAltTypeToken carries the same type.
 */
class PaymentRepositoryTypeToken : e0_2<AppRepository.PaymentRepository>()
