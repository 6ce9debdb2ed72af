package app.di

import app.payment.model.AppRepository
import di.core.e0_2

/**
 * This is the token UserPaymentMethodsInteractorFactory uses, rather than
 * PaymentRepositoryTypeToken.
 */
class PaymentRepositoryAltTypeToken : e0_2<AppRepository.PaymentRepository>()
