/*
 * Captures PaymentSectionFilter as a runtime-readable generic type for Kodein lookups.
 */
package app.di

import app.carclass2.PaymentSectionFilter
import org.kodein.di.TypeReference

class PaymentSectionFilterTypeToken : TypeReference<PaymentSectionFilter>()
