package app.di

import app.order.data.DeliveryComponent
import di.core.TypeToken

/**
 * Type key for resolving a DeliveryComponent from the injector.
 */
internal class DependencyTypeTokenN : TypeToken<DeliveryComponent>()
