package app.di

import org.kodein.di.TypeReference
import app.usecases.order.FareEstimatesUseCase

/**
 * Type token for [FareEstimatesUseCase].
 **/
class BindingKeyLf : TypeReference<FareEstimatesUseCase>()
