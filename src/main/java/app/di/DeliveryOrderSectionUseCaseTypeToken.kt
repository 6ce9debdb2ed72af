package app.di

import delivery.flow.DeliveryOrderSectionUseCase
import di.core.e0_2

/**
 * Fixes DeliveryOrderSectionUseCase as the generic argument so it stays readable at runtime.
 */
class DeliveryOrderSectionUseCaseTypeToken : e0_2<DeliveryOrderSectionUseCase>()
