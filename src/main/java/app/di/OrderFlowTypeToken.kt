/*
 * Captures DeliveryComponent.OrderFlow as a runtime-readable generic type for Kodein lookups.
 */
package app.di

import app.order.data.DeliveryComponent
import org.kodein.di.TypeReference

class OrderFlowTypeToken : TypeReference<DeliveryComponent.OrderFlow>()
