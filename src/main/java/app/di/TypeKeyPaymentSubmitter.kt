/*
 * Records PaymentSubmitter as a Kodein type key by subclassing.
 */
package app.di

import app.payment3.PaymentSubmitter
import org.kodein.di.TypeReference

internal class TypeKeyPaymentSubmitter : TypeReference<PaymentSubmitter>()
