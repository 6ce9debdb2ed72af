package app.di

import app.carclass2.PaymentSectionFilter
import di.core.e0_2

/**
 * FactorySelector pairs this token with PaymentSectionFilterFactory.
 */
class PaymentSectionFilterTypeToken : e0_2<PaymentSectionFilter>()
