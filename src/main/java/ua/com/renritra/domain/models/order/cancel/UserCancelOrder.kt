/*
 * Pairs the active ride order being cancelled with the chosen reason text.
 */
package ua.com.renritra.domain.models.order.cancel

import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder

data class UserCancelOrder(val activeOrder: RideHailingActiveOrder, val reason: String)
