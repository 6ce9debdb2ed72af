/*
 * Type token naming PaymentSectionHolder, for resolution through instance(token).
 */
package app.di

import app.payment3.PaymentSectionHolder
import org.kodein.di.TypeReference

class ServiceTypeToken : TypeReference<PaymentSectionHolder>()
