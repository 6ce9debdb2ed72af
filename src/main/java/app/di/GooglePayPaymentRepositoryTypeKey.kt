/*
 * Captures the GooglePayPaymentRepository type as a Kodein generic type reference.
 */
package app.di

import app.googlepay.payment.GooglePayPaymentRepository
import org.kodein.di.TypeReference

class GooglePayPaymentRepositoryTypeKey : TypeReference<GooglePayPaymentRepository>()
