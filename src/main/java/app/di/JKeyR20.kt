/*
 * Type key for OrderFacade.OrderNotificationsApi, read from the generic supertype.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

internal class JKeyR20 : TypeReference<OrderFacade.OrderNotificationsApi>()
