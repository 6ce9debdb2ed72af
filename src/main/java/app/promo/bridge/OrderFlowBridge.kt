/*
 * Holds an IncreaseCarClassApi and declares no members.
 */
package app.promo.bridge

import order4.OrderFacade

class OrderFlowBridge(private val appSection: OrderFacade.IncreaseCarClassApi)
