/*
 * Captures GooglePayPaymentRepository; RateDriverViewModelBinding resolves its untagged binding
 * through it.
 */
package app.di

import app.googlepay.payment.GooglePayPaymentRepository
import org.kodein.di.TypeReference

class GooglePayPaymentRepositoryKey : TypeReference<GooglePayPaymentRepository>()
