package app.di

import app.carclass2.UserPaymentMethodsInteractor
import di.core.e0_2

/**
 * FactorySelector uses this token for every requested class that is not exactly
 * PaymentSectionFilter.
 */
class UserPaymentMethodsInteractorAltTypeToken : e0_2<UserPaymentMethodsInteractor>()
