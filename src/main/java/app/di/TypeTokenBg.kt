package app.di

import app.payment.methods.WayForPayRequestUseCase
import di.core.e0_2

/**
 * The subclass fixes WayForPayRequestUseCase as its superclass type argument.
 */
class TypeTokenBg : e0_2<WayForPayRequestUseCase>()
