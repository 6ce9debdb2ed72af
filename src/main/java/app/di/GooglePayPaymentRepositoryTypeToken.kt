package app.di

import app.googlepay.payment.GooglePayPaymentRepository
import org.kodein.di.TypeReference

/**
 * Kodein type key for GooglePayPaymentRepository, made by subclassing TypeReference.
 */
class GooglePayPaymentRepositoryTypeToken : TypeReference<GooglePayPaymentRepository>()
