/*
 * Kodein type key for the nested OrderFacade.OrderNotificationsApi type.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

class OrderNotificationsApiToken : TypeReference<OrderFacade.OrderNotificationsApi>()
