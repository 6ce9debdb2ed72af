package app.di

import di.core.e0_2
import app.usecases.order.FareEstimatesUseCase

/**
 * Type token for [FareEstimatesUseCase].
 **/
class BindingKeyLf : e0_2<FareEstimatesUseCase>()
