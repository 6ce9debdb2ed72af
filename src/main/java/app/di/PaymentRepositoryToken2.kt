package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Resolves to the same type as PaymentRepositoryToken, so both look up one binding.
 */
internal class PaymentRepositoryToken2 : TypeToken<AppRepository.PaymentRepository>()
