package app.di

import app.order.GetSelectedProductUseCase
import di.core.TypeToken

/**
 * Type key for GetSelectedProductUseCase, captured through the generic supertype argument.
 */
internal class TypeTokenFj : TypeToken<GetSelectedProductUseCase>()
