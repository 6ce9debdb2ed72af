package app.di

import app.carclass2.UserPaymentMethodsInteractor
import di.core.e0_2

/**
 * Fixes UserPaymentMethodsInteractor; the Alt token carries the same type.
 */
class UserPaymentMethodsInteractorTypeToken : e0_2<UserPaymentMethodsInteractor>()
