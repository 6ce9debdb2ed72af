package app.di

import app.payment3.PaymentSectionHolder
import di.core.TypeToken

/**
 * Captures PaymentSectionHolder as a container lookup key via a generic subclass.
 */
class PaymentSectionHolderTypeToken : TypeToken<PaymentSectionHolder>()
