/*
 * Kodein type token capturing PaymentHelper so it can be resolved.
 */
package app.di

import payment.PaymentHelper
import org.kodein.di.TypeReference

class PaymentHelperKey : TypeReference<PaymentHelper>()
