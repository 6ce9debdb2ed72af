package app.di

import app.order.GetSelectedProductUseCase
import di.core.TypeToken

/**
 * Key for GetSelectedProductUseCase in the di.core container.
 */
class GetSelectedProductUseCaseTypeToken : TypeToken<GetSelectedProductUseCase>()
