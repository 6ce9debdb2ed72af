/*
 * Binds the trip-rating header and stars. One bind overload only shows a given rating with the
 * default header. The other takes the order's saved rate: a rate above zero counts as already
 * rated, which switches the header and disables the stars.
 */
package ua.com.renritra.screen.orderdetails.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ua.com.renritra.R
import ua.com.renritra.models.orderdetails.UIOrderDetails
import ua.com.renritra.util.getStringL
import ua.com.renritra.view.RatingView

class RateTripViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val ratingBar: RatingView = itemView.findViewById(R.id.ratingBar)
    val tvHeader: TextView = itemView.findViewById(R.id.tvHowWasTrip)

    /**
     * This overload leaves the enabled state untouched, so a recycled holder keeps whatever state
     * an earlier bind set.
     */
    fun bind(rating: Int) {
        ratingBar.setRating(rating.toFloat())
        tvHeader.text = tvHeader.context.getStringL(R.string.orders_how_your_trip)
    }

    fun bind(orderDetails: UIOrderDetails) {
        val rate = orderDetails.tripRate
        ratingBar.setRating(rate)

        val headerText = if (rate > 0) tvHeader.context.getStringL(R.string.orders_how_your_trip_completed)
        else tvHeader.context.getStringL(R.string.orders_how_your_trip)
        tvHeader.text = headerText

        ratingBar.setEnabled(canRate(rate))
    }

    /**
     * Rating is allowed only when the rate is zero or negative.
     */
    private fun canRate(rating: Float) = !(rating > 0)
}
