package app.timer

import mapstate.OrderCostHelper
import org.kodein.di.TypeReference as TypeToken

/**
 * Type token that keeps the generic type OrderCostHelper for dependency lookup.
 */
class OrderCostHelperType
    : TypeToken<OrderCostHelper>()
