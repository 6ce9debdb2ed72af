package app.di

import app.order.ObserveSelectedProductUseCase
import di.core.TypeToken

/**
 * Type key for the ObserveSelectedProductUseCase binding.
 */
class ObserveSelectedProductUseCaseToken : TypeToken<ObserveSelectedProductUseCase>()
