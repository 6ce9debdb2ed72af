package app.di

import app.googlepay.payment.PaymentMethodAvailability
import di.core.TypeToken

/**
 * Token subclass whose superclass type argument is PaymentMethodAvailability.
 */
class PaymentMethodAvailabilityTypeToken : TypeToken<PaymentMethodAvailability>()
