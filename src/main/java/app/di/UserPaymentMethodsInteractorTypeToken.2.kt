package app.di

import app.carclass2.UserPaymentMethodsInteractor
import di.core.e0_2

/**
 * Type token for looking up UserPaymentMethodsInteractor.
 */
class UserPaymentMethodsInteractorTypeToken : e0_2<UserPaymentMethodsInteractor>()
