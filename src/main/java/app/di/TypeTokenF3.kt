package app.di

import app.payment.methods.FondyUrlUseCase
import di.core.TypeToken

/**
 * Type key for FondyUrlUseCase, captured through the generic supertype argument.
 */
internal class TypeTokenF3 : TypeToken<FondyUrlUseCase>()
