package app.di

import app.payment.methods.FondyUrlUseCase
import di.core.TypeToken

/**
 * Keeps FondyUrlUseCase as a superclass type argument that survives erasure.
 */
class FondyUrlUseCaseTypeToken : TypeToken<FondyUrlUseCase>()
