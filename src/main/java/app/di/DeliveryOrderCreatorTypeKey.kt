package app.di

import app.delivery.order.DeliveryOrderCreator
import di.core.TypeToken

/**
 * Injection key under which DeliveryOrderCreator is bound and looked up.
 */
class DeliveryOrderCreatorTypeKey : TypeToken<DeliveryOrderCreator>()
