package app.di

import app.googlepay.payment.GooglePayPaymentRepository
import di.core.TypeToken

/**
 * The Two and Three variants declare this same type, but each is its own class.
 */
class GooglePayPaymentRepositoryTypeToken : TypeToken<GooglePayPaymentRepository>()
