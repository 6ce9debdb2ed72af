/*
 * Holds the route-points card: a list of ride items and a share area with its button. Construction
 * builds the list adapter on the list's own recycled-view pool, gives the list a vertical linear
 * layout manager and attaches the adapter, so callers only feed it data.
 */
package activeorder2

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.ViewIds as IdResources
import app.ride.ui.RideItemsAdapter

class RoutePointsShareViewHolder(itemView: View) : BaseCardViewHolder(itemView) {

    val routePointsList: RecyclerView = itemView.findViewById(
        IdResources.rvRoutePoints
    )
    val routePointsAdapter: RideItemsAdapter

    val shareArea: FrameLayout = itemView.findViewById(
        IdResources.flActiveOrderShareTripArea
    )

    val shareButton: Button = itemView.findViewById(
        IdResources.btActiveOrderShareTrip
    )

    init {
        routePointsList.recycledViewPool
            .let { RideItemsAdapter(it) }
            .also {
                // Assigning the val inside also is allowed because its block runs exactly once.
                routePointsAdapter = it
                routePointsList.layoutManager = LinearLayoutManager(routePointsList.context)
                routePointsList.adapter = it
            }
    }

}
