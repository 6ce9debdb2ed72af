/*
 * Type key for PaymentMethodAvailability, the type that ZgPairProvider builds.
 */
package app.di

import app.googlepay.payment.PaymentMethodAvailability
import org.kodein.di.TypeReference

internal class ZgCKeyS5 : TypeReference<PaymentMethodAvailability>()
