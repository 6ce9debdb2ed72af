/*
 * Captures ProductsUseCase as a TypeReference superclass argument for Kodein type lookups.
 */
package app.di

import org.kodein.di.TypeReference
import usecase.ProductsUseCase

public class ProductsUseCaseTypeToken : TypeReference<ProductsUseCase>()
