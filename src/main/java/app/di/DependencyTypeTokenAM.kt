package app.di

import app.googlepay.payment.GooglePayPaymentRepository
import di.core.TypeToken

/**
 * Same GooglePayPaymentRepository type as DependencyTypeTokenP, under a separate key class.
 */
internal class DependencyTypeTokenAM : TypeToken<GooglePayPaymentRepository>()
