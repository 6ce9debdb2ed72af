package app.di

import app.geo2.GetStoredItemUseCase
import di.core.TypeToken

/**
 * Type key for GetStoredItemUseCase, captured through the generic supertype argument.
 */
internal class TypeTokenG6 : TypeToken<GetStoredItemUseCase>()
