package app.di

import app.payment3.PaymentSectionHolder
import di.core.e0_2

/**
 * Type token naming PaymentSectionHolder as the binding to resolve.
 */
class ServiceTypeToken : e0_2<PaymentSectionHolder>()
