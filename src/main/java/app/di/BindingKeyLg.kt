package app.di

import org.kodein.di.TypeReference
import app.usecases.order.TrafficEstimatesUseCase

/**
 * Type token for [TrafficEstimatesUseCase].
 **/
class BindingKeyLg : TypeReference<TrafficEstimatesUseCase>()
