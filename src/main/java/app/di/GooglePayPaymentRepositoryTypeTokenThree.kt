/*
 * Kodein type token capturing the GooglePayPaymentRepository type for binding lookups.
 */
package app.di

import app.googlepay.payment.GooglePayPaymentRepository
import org.kodein.di.TypeReference

class GooglePayPaymentRepositoryTypeTokenThree : TypeReference<GooglePayPaymentRepository>()
