package app.di

import app.order.usecase.ObserveDriverLocationUseCase
import di.core.e0_2

/**
 * Type token for looking up ObserveDriverLocationUseCase.
 */
class ObserveDriverLocationUseCaseTypeToken : e0_2<ObserveDriverLocationUseCase>()
