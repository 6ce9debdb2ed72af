package app.di

import di.core.TypeToken
import location.PutPinLocationUseCase

/**
 * Type key for PutPinLocationUseCase, captured through the generic supertype argument.
 */
internal class TypeTokenGa : TypeToken<PutPinLocationUseCase>()
