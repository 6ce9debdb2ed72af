package app.di

import app.usecase2.LoadUserUseCase
import di.core.TypeToken

/**
 * Type key for LoadUserUseCase, captured through the generic supertype argument.
 */
internal class TypeTokenG9 : TypeToken<LoadUserUseCase>()
