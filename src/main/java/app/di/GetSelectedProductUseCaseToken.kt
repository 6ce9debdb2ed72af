package app.di

import app.order.GetSelectedProductUseCase
import di.core.TypeToken

/**
 * Type key for the GetSelectedProductUseCase binding.
 */
class GetSelectedProductUseCaseToken : TypeToken<GetSelectedProductUseCase>()
