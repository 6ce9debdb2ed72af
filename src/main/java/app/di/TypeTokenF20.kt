/*
 * Captures the nested DeliveryComponent.OrderActions type for Kodein lookups.
 */
package app.di

import app.order.data.DeliveryComponent
import org.kodein.di.TypeReference

internal class TypeTokenF20 : TypeReference<DeliveryComponent.OrderActions>()
