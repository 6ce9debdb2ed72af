package app.di

import di.core.TypeToken
import usecase.ProductsUseCase

/**
 * Injection key under which ProductsUseCase is bound and looked up.
 */
class ProductsUseCaseTypeKey : TypeToken<ProductsUseCase>()
