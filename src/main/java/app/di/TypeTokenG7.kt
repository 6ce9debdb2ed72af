/*
 * Captures ProductsUseCase, the type that ProviderBindingF7 builds.
 */
package app.di

import org.kodein.di.TypeReference
import usecase.ProductsUseCase

internal class TypeTokenG7 : TypeReference<ProductsUseCase>()
