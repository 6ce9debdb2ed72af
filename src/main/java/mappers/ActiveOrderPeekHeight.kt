package mappers

import android.content.Context
import app.cards.ActiveOrder
import ua.com.renritra.R

/**
 * The collapsed height of the delivery active order's sheet for the order's status: the search
 * card while no driver is found (its taller form in the new flow), the driver card after.
 */
fun ActiveOrder.calculatePeekHeight(context: Context, isNewFlowEnabled: Boolean): Int {
    val res = when (order?.status) {
        null -> R.dimen.active_order_peek_height_loading
        "accepted", "arrived" -> R.dimen.active_order_peek_height_driver
        "running" -> R.dimen.active_order_peek_height_running
        "canceled" -> R.dimen.active_order_peek_height_error
        "completed" -> R.dimen.active_order_peek_height_completed_shared
        else -> if (isNewFlowEnabled) R.dimen.active_order_peek_height_search_growth_group_b else R.dimen.active_order_peek_height_search
    }
    return context.resources.getDimensionPixelSize(res)
}
