/*
 * Sets up a nested list of route points with its own adapter, and exposes the share-trip area and
 * button for binding code.
 */
package activeorder3

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ride.ui.RideItemsAdapter as RoutePointsAdapter
import ua.com.renritra.R

class RoutePointsViewHolder(itemView: View) : BaseOrderHolder(itemView) {
    private val routePointsList: RecyclerView
    val routePointsAdapter: RoutePointsAdapter
    val shareTripArea: FrameLayout
    val shareTripButton: Button

    init {
        routePointsList = itemView.findViewById(R.id.rvRoutePoints)
        // The adapter receives this list's own recycled view pool.
        routePointsAdapter = RoutePointsAdapter(routePointsList.getRecycledViewPool())
        // A LinearLayoutManager defaults to vertical orientation, so the points stack top to
        // bottom.
        routePointsList.setLayoutManager(LinearLayoutManager(routePointsList.getContext()))
        routePointsList.setAdapter(routePointsAdapter)
        shareTripArea = itemView.findViewById(R.id.flActiveOrderShareTripArea)
        shareTripButton = itemView.findViewById(R.id.btActiveOrderShareTrip)
    }
}
