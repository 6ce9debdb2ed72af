/*
 * Captures PaymentSectionHolder as a Kodein type key through a generic subclass.
 */
package app.di

import app.payment3.PaymentSectionHolder
import org.kodein.di.TypeReference

class PaymentSectionHolderTypeToken : TypeReference<PaymentSectionHolder>()
