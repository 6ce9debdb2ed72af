/*
 * Kodein type key capturing the nested DeliveryComponent.OrderActions type for TT-based lookups.
 */
package app.di

import app.order.data.DeliveryComponent
import org.kodein.di.TypeReference

internal class OrderActionsKey : TypeReference<DeliveryComponent.OrderActions>()
