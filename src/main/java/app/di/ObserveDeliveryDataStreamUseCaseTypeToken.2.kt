package app.di

import app.geo2.ObserveDeliveryDataStreamUseCase
import di.core.e0_2

/**
 * Type token for looking up ObserveDeliveryDataStreamUseCase.
 */
class ObserveDeliveryDataStreamUseCaseTypeToken : e0_2<ObserveDeliveryDataStreamUseCase>()
