/*
 * Fixes GetSelectedProductUseCase as the generic supertype so it can serve as a type key.
 */
package app.di

import app.order.GetSelectedProductUseCase
import org.kodein.di.TypeReference

internal class WKeyR00 : TypeReference<GetSelectedProductUseCase>()
