package app.timer

import app.payment.model.OrderCostHelper
import di.core.TypeToken

/**
 * Type token that keeps the generic type OrderCostHelper for dependency lookup.
 */
class OrderCostHelperType
    : TypeToken<OrderCostHelper>()
