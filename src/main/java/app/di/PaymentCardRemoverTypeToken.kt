/*
 * Kodein type token whose superclass type argument is PaymentCardRemover, readable at runtime.
 */
package app.di

import app.payment.usecases.PaymentCardRemover
import org.kodein.di.TypeReference

class PaymentCardRemoverTypeToken : TypeReference<PaymentCardRemover>()
