/*
 * Type key for resolving a DeliveryComponent from the injector.
 */
package app.di

import app.order.data.DeliveryComponent
import org.kodein.di.TypeReference

internal class DependencyTypeTokenN : TypeReference<DeliveryComponent>()
