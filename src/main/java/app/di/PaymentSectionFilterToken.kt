/*
 * Kodein type token capturing PaymentSectionFilter for lookup through TT().
 */
package app.di

import app.carclass2.PaymentSectionFilter
import org.kodein.di.TypeReference

class PaymentSectionFilterToken : TypeReference<PaymentSectionFilter>()
