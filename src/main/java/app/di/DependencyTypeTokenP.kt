package app.di

import app.googlepay.payment.GooglePayPaymentRepository
import di.core.TypeToken

/**
 * Type key for GooglePayPaymentRepository; DependencyTypeTokenAM carries the same type.
 */
internal class DependencyTypeTokenP : TypeToken<GooglePayPaymentRepository>()
