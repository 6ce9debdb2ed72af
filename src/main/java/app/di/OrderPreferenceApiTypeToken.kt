package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Type key for the order preference facade; OrderPreferenceApiTypeRef keys the same type.
 */
class OrderPreferenceApiTypeToken : TypeToken<OrderFacade.OrderPreferenceApi>()
