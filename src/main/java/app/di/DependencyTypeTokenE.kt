/*
 * Type key for resolving an OrderUpdateApi from the injector.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderUpdateApi

internal class DependencyTypeTokenE : TypeReference<OrderUpdateApi>()
