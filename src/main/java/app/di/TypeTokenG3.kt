package app.di

import app.usecase2.LoginUseCase
import di.core.TypeToken

/**
 * Type key for LoginUseCase, captured through the generic supertype argument.
 */
internal class TypeTokenG3 : TypeToken<LoginUseCase>()
