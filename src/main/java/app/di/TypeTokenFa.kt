package app.di

import di.core.TypeToken
import location.PutUserLocationUseCase

/**
 * Type key for PutUserLocationUseCase, captured through the generic supertype argument.
 */
internal class TypeTokenFa : TypeToken<PutUserLocationUseCase>()
