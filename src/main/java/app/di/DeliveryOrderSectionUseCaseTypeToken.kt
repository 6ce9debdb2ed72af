/*
 * Captures DeliveryOrderSectionUseCase as a runtime-readable generic type for Kodein lookups.
 */
package app.di

import delivery.flow.DeliveryOrderSectionUseCase
import org.kodein.di.TypeReference

class DeliveryOrderSectionUseCaseTypeToken : TypeReference<DeliveryOrderSectionUseCase>()
