package app.di

import app.googlepay.payment.PaymentMethodAvailability
import di.core.TypeToken

/**
 * Type key for PaymentMethodAvailability, the type that ZgPairProvider builds.
 */
internal class ZgCKeyS5 : TypeToken<PaymentMethodAvailability>()
