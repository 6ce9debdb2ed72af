/*
 * Captures UserPaymentMethodsInteractor, which FactorySelector uses for every type other than
 * PaymentSectionFilter.
 */
package app.di

import app.carclass2.UserPaymentMethodsInteractor
import org.kodein.di.TypeReference

class UserPaymentMethodsInteractorAltTypeToken : TypeReference<UserPaymentMethodsInteractor>()
