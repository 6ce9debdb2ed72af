package app.di

import app.carclass2.UserPaymentMethodsInteractor
import di.core.TypeToken

/**
 * Type key for UserPaymentMethodsInteractor, used in registry lookups.
 */
class UserPaymentMethodsInteractorToken : TypeToken<UserPaymentMethodsInteractor>()
