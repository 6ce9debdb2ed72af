/*
 * Captures UserPaymentMethodsInteractor as a runtime-readable generic type for Kodein lookups.
 */
package app.di

import app.carclass2.UserPaymentMethodsInteractor
import org.kodein.di.TypeReference

class UserPaymentMethodsInteractorTypeToken : TypeReference<UserPaymentMethodsInteractor>()
