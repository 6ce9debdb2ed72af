package app.di

import app.carclass2.PaymentSectionFilter
import di.core.TypeToken

/**
 * Type key for the PaymentSectionFilter binding.
 */
class PaymentSectionFilterToken : TypeToken<PaymentSectionFilter>()
