/*
 * Kodein type key for the nested DeliveryComponent.DeliveryInfo type.
 */
package app.di

import app.order.data.DeliveryComponent
import org.kodein.di.TypeReference

class DeliveryInfoToken : TypeReference<DeliveryComponent.DeliveryInfo>()
