package app.di

import delivery.flow.DeliveryOrderSectionUseCase
import di.core.TypeToken

/**
 * Type key for the use case passed second to OrderRequestEntityHolder.
 */
class DeliveryOrderSectionUseCaseKey : TypeToken<DeliveryOrderSectionUseCase>()
