package app.di

import app.usecases.order.ApplyFareUseCase
import di.core.TypeToken

/**
 * Type key under which the injector resolves the ApplyFareUseCase binding.
 */
class ApplyFareUseCaseKey : TypeToken<ApplyFareUseCase>()
