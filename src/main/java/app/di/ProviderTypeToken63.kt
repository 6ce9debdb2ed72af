/*
 * Type token for PaymentCardRemover, the type that ProviderDefinition18 produces.
 */
package app.di

import org.kodein.di.TypeReference
import app.payment.usecases.PaymentCardRemover

class ProviderTypeToken63 : TypeReference<PaymentCardRemover>()
