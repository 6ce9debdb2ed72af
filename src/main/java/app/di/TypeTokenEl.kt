package app.di

import di.core.TypeToken
import usecase.UpdateEmailUseCase

/**
 * Type key for UpdateEmailUseCase, captured through the generic supertype argument.
 */
internal class TypeTokenEl : TypeToken<UpdateEmailUseCase>()
