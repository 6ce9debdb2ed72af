package app.di

import app.order.GetSelectedProductUseCase
import di.core.TypeToken

/**
 * Type key for GetSelectedProductUseCase, held in the generic supertype.
 */
internal class WKeyR00 : TypeToken<GetSelectedProductUseCase>()
