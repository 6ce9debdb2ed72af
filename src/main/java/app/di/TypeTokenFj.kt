/*
 * Captures GetSelectedProductUseCase as a reusable Kodein type reference.
 */
package app.di

import app.order.GetSelectedProductUseCase
import org.kodein.di.TypeReference

internal class TypeTokenFj : TypeReference<GetSelectedProductUseCase>()
