package idleorder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import driver.IdleOrderEvent
import java.lang.ref.WeakReference
import ua.com.renritra.R
import ua.evrivel.base.BaseActivity
import uj.BaseBottomSheet

/**
 * Tells the rider that the driver's paid waiting has started: the idle minutes so far and their
 * cost. The listener is held weakly, so the sheet does not keep its screen alive.
 */
class IdleOrderBottomSheetHelper(
    private val activity: BaseActivity,
    view: View,
    private val listener: WeakReference<out Listener>,
    private val event: IdleOrderEvent,
    private val orderUid: String,
    private val isCorporate: Boolean,
    private val carType: String
) : BaseBottomSheet(view) {

    override fun createContent(parent: ViewGroup, inflater: LayoutInflater): View =
        inflater.inflate(R.layout.bottom_sheet_idle_order, parent, false)

    override fun bindViews(view: View) {
        super.bindViews(view)
        val minutes = event.totalIdleSeconds / 60
        view.findViewById<TextView>(R.id.tvIdleOrderTitle).text =
            "${activity.getString(R.string.idle_time)}: $minutes"
        // A corporate order is paid by the company, so its cost is not shown to the rider.
        view.findViewById<TextView>(R.id.tvIdleOrderCost).text =
            if (isCorporate) "" else "${activity.getString(R.string.idle_ride_cost)}: ${event.cost}"
    }

    interface Listener {
        fun onRequestStarted()

        fun onRequestFinished()

        fun onError(e: Throwable)
    }
}
