/*
 * Captures GetSelectedProductUseCase as a runtime-readable generic type for Kodein lookups.
 */
package app.di

import app.order.GetSelectedProductUseCase
import org.kodein.di.TypeReference

class GetSelectedProductUseCaseTypeToken : TypeReference<GetSelectedProductUseCase>()
