/*
 * Type key for the nested OrderFacade.OrderNotificationsApi, read from the supertype.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

internal class TypeKeyOrderNotificationsApi : TypeReference<OrderFacade.OrderNotificationsApi>()
