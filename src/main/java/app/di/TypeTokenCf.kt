package app.di

import app.carclass2.GetLastPaymentMethodOrDefaultUseCase
import di.core.e0_2

/**
 * The subclass fixes GetLastPaymentMethodOrDefaultUseCase as its superclass type argument.
 */
class TypeTokenCf : e0_2<GetLastPaymentMethodOrDefaultUseCase>()
