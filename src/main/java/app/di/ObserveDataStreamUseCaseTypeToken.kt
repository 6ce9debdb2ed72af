package app.di

import app.geo2.ObserveDataStreamUseCase
import di.core.e0_2

/**
 * Type token for looking up ObserveDataStreamUseCase.
 */
class ObserveDataStreamUseCaseTypeToken : e0_2<ObserveDataStreamUseCase>()
