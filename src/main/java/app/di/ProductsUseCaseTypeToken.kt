package app.di

import di.core.TypeToken
import usecase.ProductsUseCase

/**
 * A subclass of TypeToken keeps ProductsUseCase as its superclass type argument.
 */
public class ProductsUseCaseTypeToken : TypeToken<ProductsUseCase>()
