package app.di

import app.googlepay.payment.GooglePayPaymentRepository
import di.core.TypeToken

/**
 * Type key for GooglePayPaymentRepository. RateDriverViewModelBinding uses it for the sixth
 * argument.
 */
class GooglePayPaymentRepositoryKey : TypeToken<GooglePayPaymentRepository>()
