/*
 * Type key for OrderFacade.SessionApi, read from the generic supertype.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

internal class HKeyQs : TypeReference<OrderFacade.SessionApi>()
