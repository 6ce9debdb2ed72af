package app.di

import di.core.e0_2
import app.usecases.order.TrafficEstimatesUseCase

/**
 * Type token for [TrafficEstimatesUseCase].
 **/
class BindingKeyLg : e0_2<TrafficEstimatesUseCase>()
