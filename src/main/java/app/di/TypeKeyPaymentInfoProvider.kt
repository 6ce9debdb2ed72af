/*
 * Type key for PaymentInfoProvider, kept in the TypeReference supertype.
 */
package app.di

import app.googlepay.payment.PaymentInfoProvider
import org.kodein.di.TypeReference

internal class TypeKeyPaymentInfoProvider : TypeReference<PaymentInfoProvider>()
