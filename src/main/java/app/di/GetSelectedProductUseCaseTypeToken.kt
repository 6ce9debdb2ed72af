package app.di

import app.order.GetSelectedProductUseCase
import di.core.e0_2

/**
 * Fixes GetSelectedProductUseCase as the generic argument so it stays readable at runtime.
 */
class GetSelectedProductUseCaseTypeToken : e0_2<GetSelectedProductUseCase>()
