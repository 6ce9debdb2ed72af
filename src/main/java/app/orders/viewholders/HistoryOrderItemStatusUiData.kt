package app.orders.viewholders

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

/**
 * UI data for history order item status
 *
 * @property title -- string resource of status title
 * @property backgroundColorRes -- background color of the status label
 */
data class HistoryOrderItemStatusUiData(
    @StringRes val title: Int,
    @ColorRes val backgroundColorRes: Int? = null
)
