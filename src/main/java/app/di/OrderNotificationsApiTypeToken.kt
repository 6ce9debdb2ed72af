package app.di

import order4.OrderFacade.OrderNotificationsApi
import org.kodein.di.TypeReference

/**
 * Kodein type token for [OrderNotificationsApi].
 */
public class OrderNotificationsApiTypeToken : TypeReference<OrderNotificationsApi>()
