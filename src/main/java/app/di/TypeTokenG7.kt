package app.di

import di.core.TypeToken
import usecase.ProductsUseCase

/**
 * Type key for ProductsUseCase, captured through the generic supertype argument.
 */
internal class TypeTokenG7 : TypeToken<ProductsUseCase>()
