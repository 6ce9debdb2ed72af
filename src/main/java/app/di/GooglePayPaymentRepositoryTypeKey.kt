package app.di

import app.googlepay.payment.GooglePayPaymentRepository
import di.core.TypeToken

/**
 * Injection key under which GooglePayPaymentRepository is bound and looked up.
 */
class GooglePayPaymentRepositoryTypeKey : TypeToken<GooglePayPaymentRepository>()
