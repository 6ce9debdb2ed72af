package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Key class whose type argument is AppRepository.PaymentRepository, the looked-up type.
 */
internal class PaymentRepositoryKey : TypeToken<AppRepository.PaymentRepository>()
