package app.di

import app.settings.ChangeLocaleUseCase
import di.core.TypeToken

/**
 * Type key for ChangeLocaleUseCase, captured through the generic supertype argument.
 */
internal class TypeTokenG1 : TypeToken<ChangeLocaleUseCase>()
