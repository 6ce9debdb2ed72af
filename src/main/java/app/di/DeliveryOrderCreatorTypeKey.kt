/*
 * Captures the DeliveryOrderCreator type as a Kodein generic type reference.
 */
package app.di

import app.delivery.order.DeliveryOrderCreator
import org.kodein.di.TypeReference

class DeliveryOrderCreatorTypeKey : TypeReference<DeliveryOrderCreator>()
