package app.di

import app.payment.methods.FondyUrlUseCase
import di.core.e0_2

/**
 * The subclass fixes FondyUrlUseCase as its superclass type argument.
 */
class TypeTokenC4 : e0_2<FondyUrlUseCase>()
