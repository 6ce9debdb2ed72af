/*
 * Caches the title and the two action views of a rate-trip row; the adapter's listeners on
 * rateTrip and leaveTip set isClickedRateTrip.
 */
package app.notifications.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ua.com.renritra.R

class RateTripHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val root: View = itemView
    val rateTripTitle: TextView = itemView.findViewById(R.id.tvRateTripTitle)
    val rateTrip: TextView = itemView.findViewById(R.id.tvRateTrip)
    val leaveTip: TextView = itemView.findViewById(R.id.tvLeaveTip)

}
