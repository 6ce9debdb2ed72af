/*
 * Captures GetSelectedProductUseCase as a reusable Kodein type token for binding lookup.
 */
package app.di

import app.order.GetSelectedProductUseCase
import org.kodein.di.TypeReference

class TypeTokenHj : TypeReference<GetSelectedProductUseCase>()
