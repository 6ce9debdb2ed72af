/*
 * Kodein type token that keeps the generic type OrderCostHelper for dependency lookup.
 */
package app.timer

import mapstate.OrderCostHelper
import org.kodein.di.TypeReference

class OrderCostHelperType
    : TypeReference<OrderCostHelper>()
