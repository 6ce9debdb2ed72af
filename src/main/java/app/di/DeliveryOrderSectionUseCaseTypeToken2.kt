package app.di

import delivery.flow.DeliveryOrderSectionUseCase
import di.core.TypeToken

/**
 * Type token that keys the DeliveryOrderSectionUseCase binding.
 */
class DeliveryOrderSectionUseCaseTypeToken2 : TypeToken<DeliveryOrderSectionUseCase>() {
}
