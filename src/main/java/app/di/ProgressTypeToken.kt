package app.di

import app.order.GetSelectedProductUseCase
import di.core.e0_2

/**
 * Type token naming GetSelectedProductUseCase as the binding to resolve.
 */
class ProgressTypeToken : e0_2<GetSelectedProductUseCase>()
