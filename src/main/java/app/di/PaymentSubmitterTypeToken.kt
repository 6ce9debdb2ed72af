/*
 * Kodein TypeReference keeping PaymentSubmitter's full type for binding and lookup.
 */
package app.di

import app.payment3.PaymentSubmitter
import org.kodein.di.TypeReference

class PaymentSubmitterTypeToken : TypeReference<PaymentSubmitter>()
