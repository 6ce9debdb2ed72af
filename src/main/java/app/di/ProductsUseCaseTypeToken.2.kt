package app.di

import di.core.e0_2
import usecase.ProductsUseCase

/**
 * Type token for looking up ProductsUseCase.
 */
class ProductsUseCaseTypeToken : e0_2<ProductsUseCase>()
