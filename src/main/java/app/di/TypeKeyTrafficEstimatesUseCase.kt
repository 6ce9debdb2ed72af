package app.di

import app.usecases.order.TrafficEstimatesUseCase
import di.core.TypeToken

/**
 * Empty subclass keeping TrafficEstimatesUseCase in the signature as a lookup key.
 */
internal class TypeKeyTrafficEstimatesUseCase : TypeToken<TrafficEstimatesUseCase>()
