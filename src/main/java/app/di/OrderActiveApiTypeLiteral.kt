package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Names the same facade type as the other OrderActiveApi tokens; ProvideActiveOrdersLoader uses
 * this one.
 */
class OrderActiveApiTypeLiteral : TypeToken<OrderFacade.OrderActiveApi>()
