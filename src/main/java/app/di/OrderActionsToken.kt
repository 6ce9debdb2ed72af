/*
 * Kodein type key for DeliveryComponent.OrderActions; it supplies OrderCleaner's second argument.
 */
package app.di

import app.order.data.DeliveryComponent
import org.kodein.di.TypeReference

internal class OrderActionsToken : TypeReference<DeliveryComponent.OrderActions>()
