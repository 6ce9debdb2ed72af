/*
 * Type key for resolving a GooglePayPaymentRepository from the injector.
 */
package app.di

import app.googlepay.payment.GooglePayPaymentRepository
import org.kodein.di.TypeReference

internal class DependencyTypeTokenP : TypeReference<GooglePayPaymentRepository>()
