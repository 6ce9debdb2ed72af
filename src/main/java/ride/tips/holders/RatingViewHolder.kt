/*
 * Shows an order's trip rating in a list row: the bar gets the stored rate, the header switches
 * between the asking and the completed string, and the bar stays editable only while the trip is
 * unrated.
 */
package ride.tips.holders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.localization.getLocalizedString
import app.order.ui2.OrderDetails
import ua.com.renritra.R
import ua.com.renritra.view.RatingView

class RatingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val ratingView: RatingView = itemView.findViewById(R.id.ratingBar)
    private val tripHeader: TextView = itemView.findViewById(R.id.tvHowWasTrip)

    fun bind(orderDetails: OrderDetails) {
        val rating = orderDetails.tripRate
        ratingView.setRating(rating)
        tripHeader.text = if (isUnrated(rating)) {
            tripHeader.context.getLocalizedString(R.string.orders_how_your_trip)
        } else {
            tripHeader.context.getLocalizedString(R.string.orders_how_your_trip_completed)
        }
        ratingView.setEnabled(isUnrated(rating))
    }

    /**
     * A rate of zero, a negative rate or NaN counts as unrated, because each of them fails rating
     * > 0.
     */
    private fun isUnrated(rating: Float) = !(rating > 0)
}
