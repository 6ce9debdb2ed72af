package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Names the same facade type as OrderActiveApiTypeToken, Key and Literal.
 */
class OrderActiveApiTypeRef : TypeToken<OrderFacade.OrderActiveApi>()
