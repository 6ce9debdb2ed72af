/*
 * Drives the rate-driver list, where each RateDriverItem selects its row type by ordinal: a driver
 * header or a combined rating-and-tips row. Rating changes from the tips row go to ratingListener.
 * The last bound tips holder is kept so that getTipsAmount can read the chosen tip.
 */
package ua.com.renritra.screen.ratedriver

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.com.renritra.models.orderdetails.UIOrderDetails
import ua.com.renritra.screen.orderdetails.TipsBehavior
import ua.com.renritra.screen.orderdetails.holder.DriverInfoViewHolder
import ua.com.renritra.screen.orderdetails.holder.RateTripTipsViewHolder
import ua.com.renritra.screen.orderdetails.holder.createDriverInfoViewHolder
import ua.com.renritra.screen.orderdetails.holder.createTipsRateTripViewHolder
import ua.com.renritra.view.BaseRVAdapter

class DriverInfoAdapter(
        private val initialRating: Int,
        private val order: UIOrderDetails,
        private val tipsBehavior: TipsBehavior,
        private val ratingUnknown: Boolean
) : BaseRVAdapter<RateDriverItem, RecyclerView.ViewHolder>() {

    var ratingListener: ((Int) -> Unit)? = null

    private var tipsHolder: RateTripTipsViewHolder? = null

    /**
     * These values are read at bind time, so a change made after the tips row is bound reaches the
     * row only when it is bound again.
     */
    var isGooglePayEnabled = false
    var cityId = -1

    override fun getItemViewType(position: Int): Int {
        return getItem(position).ordinal
    }

    /**
     * Returns zero until the tips row has been bound.
     */
    fun getTipsAmount(): Int = tipsHolder?.tipsAmount() ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DriverInfoViewHolder -> holder.bind(order.driver, order.vehicle, order.carClassType)
            is RateTripTipsViewHolder -> {
                holder.bind(order, initialRating, isGooglePayEnabled, ratingUnknown, cityId)
                tipsHolder = holder
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Reverses getItemViewType: the view type is the enum ordinal.
        return when (RateDriverItem.values()[viewType]) {
            RateDriverItem.DRIVER_HEADER -> createDriverInfoViewHolder(parent, null)
            RateDriverItem.RATING_TIPS -> createTipsRateTripViewHolder(parent, tipsBehavior) { ratingListener?.invoke(it) }
        }
    }
}
