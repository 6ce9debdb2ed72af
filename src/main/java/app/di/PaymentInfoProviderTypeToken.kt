/*
 * TypeReference subclass giving Kodein a runtime type key for PaymentInfoProvider.
 */
package app.di

import app.googlepay.payment.PaymentInfoProvider
import org.kodein.di.TypeReference

class PaymentInfoProviderTypeToken : TypeReference<PaymentInfoProvider>()
