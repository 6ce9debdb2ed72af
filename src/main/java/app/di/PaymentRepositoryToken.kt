package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Key that TipOptionsProviderProvider resolves getOrderInteractor through.
 */
class PaymentRepositoryToken : TypeToken<AppRepository.PaymentRepository>()
