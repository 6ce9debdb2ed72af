package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Names the same facade type as OrderActiveApiTypeToken, Ref and Literal.
 */
class OrderActiveApiTypeKey : TypeToken<OrderFacade.OrderActiveApi>()
