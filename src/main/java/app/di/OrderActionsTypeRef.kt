/*
 * Captures the nested DeliveryComponent.OrderActions type as a Kodein lookup key.
 */
package app.di

import app.order.data.DeliveryComponent
import org.kodein.di.TypeReference

class OrderActionsTypeRef : TypeReference<DeliveryComponent.OrderActions>()
