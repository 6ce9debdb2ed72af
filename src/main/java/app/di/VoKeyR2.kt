package app.di

import app.payment3.PaymentSectionHolder
import di.core.TypeToken

/**
 * Type key for PaymentSectionHolder, the type that VoAProvider builds.
 */
internal class VoKeyR2 : TypeToken<PaymentSectionHolder>()
