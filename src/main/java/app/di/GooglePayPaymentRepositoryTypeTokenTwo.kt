package app.di

import app.googlepay.payment.GooglePayPaymentRepository
import di.core.TypeToken

/**
 * Same type as GooglePayPaymentRepositoryTypeToken, but declared as a separate class.
 */
class GooglePayPaymentRepositoryTypeTokenTwo : TypeToken<GooglePayPaymentRepository>()
