package app.di

import app.carclass2.UserPaymentMethodsInteractor
import di.core.TypeToken

/**
 * Injection key under which UserPaymentMethodsInteractor is bound and looked up.
 */
class UserPaymentMethodsInteractorTypeKey : TypeToken<UserPaymentMethodsInteractor>()
