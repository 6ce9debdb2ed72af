/*
 * Captures the UserPaymentMethodsInteractor type as a Kodein generic type reference.
 */
package app.di

import app.carclass2.UserPaymentMethodsInteractor
import org.kodein.di.TypeReference

class UserPaymentMethodsInteractorTypeKey : TypeReference<UserPaymentMethodsInteractor>()
