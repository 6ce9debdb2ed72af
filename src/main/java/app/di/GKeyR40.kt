/*
 * Type key for OrderFacade.DriverLocationApi, read from the generic supertype.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

internal class GKeyR40 : TypeReference<OrderFacade.DriverLocationApi>()
