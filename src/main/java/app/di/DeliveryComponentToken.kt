package app.di

import app.order.data.DeliveryComponent
import di.core.TypeToken

/**
 * Captures DeliveryComponent as a reified type key for container lookups.
 */
internal class DeliveryComponentToken : TypeToken<DeliveryComponent>()
