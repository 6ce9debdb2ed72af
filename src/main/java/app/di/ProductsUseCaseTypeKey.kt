/*
 * Captures the ProductsUseCase type as a Kodein generic type reference.
 */
package app.di

import org.kodein.di.TypeReference
import usecase.ProductsUseCase

class ProductsUseCaseTypeKey : TypeReference<ProductsUseCase>()
