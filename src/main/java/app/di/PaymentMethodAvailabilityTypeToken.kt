/*
 * Kodein type token whose superclass type argument is PaymentMethodAvailability, readable at
 * runtime.
 */
package app.di

import app.googlepay.payment.PaymentMethodAvailability
import org.kodein.di.TypeReference

class PaymentMethodAvailabilityTypeToken : TypeReference<PaymentMethodAvailability>()
