/*
 * TypeReference subclass whose generic argument DeliveryComponent.OrderActions serves as a Kodein
 * key.
 */
package app.di

import app.order.data.DeliveryComponent
import org.kodein.di.TypeReference

class OrderActionsTypeToken : TypeReference<DeliveryComponent.OrderActions>()
