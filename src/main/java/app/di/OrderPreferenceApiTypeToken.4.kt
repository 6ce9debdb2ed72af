package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Type argument is the nested OrderFacade.OrderPreferenceApi, not OrderFacade itself.
 */
class OrderPreferenceApiTypeToken : TypeToken<OrderFacade.OrderPreferenceApi>()
