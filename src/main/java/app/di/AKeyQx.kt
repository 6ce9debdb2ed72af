/*
 * Fixes DeliveryComponent.OrderActions as the generic supertype, giving a reusable type key.
 */
package app.di

import app.order.data.DeliveryComponent
import org.kodein.di.TypeReference

internal class AKeyQx : TypeReference<DeliveryComponent.OrderActions>()
