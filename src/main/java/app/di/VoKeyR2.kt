/*
 * Type key for PaymentSectionHolder, the type that VoAProvider builds.
 */
package app.di

import app.payment3.PaymentSectionHolder
import org.kodein.di.TypeReference

internal class VoKeyR2 : TypeReference<PaymentSectionHolder>()
