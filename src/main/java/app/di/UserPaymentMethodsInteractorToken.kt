/*
 * Kodein type key whose type argument is UserPaymentMethodsInteractor.
 */
package app.di

import app.carclass2.UserPaymentMethodsInteractor
import org.kodein.di.TypeReference

class UserPaymentMethodsInteractorToken : TypeReference<UserPaymentMethodsInteractor>()
