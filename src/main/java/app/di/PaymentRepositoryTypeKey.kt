package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Names the same PaymentRepository type as the other payment repository tokens.
 */
class PaymentRepositoryTypeKey : TypeToken<AppRepository.PaymentRepository>()
