/*
 * Holds the views of an active-order card with a list of route points and a share-trip button. It
 * connects the list to a vertical RoutePointsAdapter as soon as the holder is built.
 */
package ua.com.renritra.screen.activeorder.cards

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ua.com.renritra.R
import ua.com.renritra.screen.sidebar.history.adapter.RoutePointsAdapter

class RoutePointsViewHolder(itemView: View) : ActiveOrderViewHolder(itemView) {

    val rvRoutePoints: RecyclerView = itemView.findViewById(R.id.rvRoutePoints)
    val flActiveOrderShareTripArea: FrameLayout = itemView.findViewById(R.id.flActiveOrderShareTripArea)
    val btActiveOrderShareTrip: Button = itemView.findViewById(R.id.btActiveOrderShareTrip)

    /**
     * The adapter gets the list's own recycled view pool and false; binding code then only has to
     * update this adapter's data.
     */
    val adapter = RoutePointsAdapter(rvRoutePoints.recycledViewPool, false)

    init {
        rvRoutePoints.layoutManager = LinearLayoutManager(rvRoutePoints.context)
        rvRoutePoints.adapter = adapter
    }
}
