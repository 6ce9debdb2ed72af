package app.di

import app.googlepay.payment.GooglePayPaymentRepository
import di.core.TypeToken

/**
 * Key for GooglePayPaymentRepository in the di.core container.
 */
class GooglePayPaymentRepositoryTypeToken : TypeToken<GooglePayPaymentRepository>()
