/*
 * Holds the views of a trip-rating card: the item root, which takes taps, the start and finish
 * address texts and the rating view, whose changes the adapter forwards as rate events.
 */
package ua.com.renritra.screen.flow.notificationcenter.list

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ua.com.renritra.R
import ua.com.renritra.view.RatingView

class RateTripNotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val rootView: View = itemView

    /**
     * Both route points include the same layout, so each address TextView is looked up inside its
     * own include to tell them apart.
     */
    val tvStartRoutePoint: TextView = itemView.findViewById<View>(R.id.includeStartRoutePoint)
        .findViewById(R.id.tvRouteAddress)

    val tvFinishRoutePoint: TextView = itemView.findViewById<View>(R.id.includeFinishRoutePoint)
        .findViewById(R.id.tvRouteAddress)

    val ratingView: RatingView = itemView.findViewById(R.id.rbRateTripCard)
}
