/*
 * Kodein type token naming DeliveryOrderSectionUseCase for container binding and retrieval.
 */
package app.di

import delivery.flow.DeliveryOrderSectionUseCase
import org.kodein.di.TypeReference

class DeliveryOrderSectionUseCaseKey : TypeReference<DeliveryOrderSectionUseCase>()
