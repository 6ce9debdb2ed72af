/*
 * Type token for GooglePayPaymentRepository, which ProviderDefinition16 builds.
 */
package app.di

import app.googlepay.payment.GooglePayPaymentRepository
import org.kodein.di.TypeReference

class ProviderTypeToken21 : TypeReference<GooglePayPaymentRepository>()
