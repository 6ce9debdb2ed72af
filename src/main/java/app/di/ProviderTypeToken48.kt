/*
 * Captures the nested DeliveryComponent.OrderFlow type as a Kodein binding key.
 */
package app.di

import app.order.data.DeliveryComponent
import org.kodein.di.TypeReference

class ProviderTypeToken48 : TypeReference<DeliveryComponent.OrderFlow>()
