/*
 * Captures nested DeliveryComponent.OrderActions as a type token for Kodein bindings.
 */
package app.di

import app.order.data.DeliveryComponent
import org.kodein.di.TypeReference

class KeyI30 : TypeReference<DeliveryComponent.OrderActions>()
