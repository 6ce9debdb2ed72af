/*
 * Type key for the nested DeliveryComponent.OrderActions type.
 */
package app.di

import app.order.data.DeliveryComponent
import org.kodein.di.TypeReference

internal class TypeKeyOrderActions : TypeReference<DeliveryComponent.OrderActions>()
