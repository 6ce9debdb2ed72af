/*
 * Renders a route's address list, giving the first point a top layout, the last point a bottom
 * layout and every point between them a center layout. getItemViewType picks the kind from the
 * position, onCreateViewHolder inflates the matching holder, and onBindViewHolder casts the holder
 * back to that kind. It then binds the address together with currentUser and the isHistoryOrder
 * flag.
 */
package ua.com.renritra.screen.sidebar.history.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ua.com.renritra.R
import address.Address2
import ua.com.renritra.domain.models.user.User
import ua.com.renritra.screen.activeorder.cards.createEmptyViewHolder
import ua.com.renritra.screen.sidebar.history.holder.RoutePointBottomViewHolder
import ua.com.renritra.screen.sidebar.history.holder.RoutePointCenterViewHolder
import ua.com.renritra.screen.sidebar.history.holder.RoutePointTopViewHolder
import ua.com.renritra.uicomponents.util.view.inflateView
import ua.com.renritra.view.BaseRVAdapter

class RoutePointsAdapter(
    private val recycledViewPool: RecyclerView.RecycledViewPool,
    private val isHistoryOrder: Boolean
) : BaseRVAdapter<Address2, RecyclerView.ViewHolder>() {

    /**
     * Each holder reads this when it is bound. Assigning it does not rebind rows that are already
     * shown.
     */
    var currentUser: User? = null

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            // Position 0 is matched first, so a one-item list is typed HEADER and never FOOTER.
            // With 4 items, position 3 is FOOTER and positions 1 and 2 are ITEM.
            0 -> HEADER
            itemCount - 1 -> FOOTER
            else -> ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            HEADER -> {
                // True only for a one-point route, where the header row is also the last row.
                val singleItem = itemCount == 1
                (holder as RoutePointTopViewHolder).bind(
                    getItem(position),
                    singleItem,
                    currentUser,
                    isHistoryOrder
                )
            }
            ITEM -> (holder as RoutePointCenterViewHolder).bind(getItem(position), currentUser, isHistoryOrder)
            FOOTER -> (holder as RoutePointBottomViewHolder).bind(getItem(position), currentUser, isHistoryOrder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A view type other than the three constants falls back to createEmptyViewHolder.
        return when (viewType) {
            HEADER -> RoutePointTopViewHolder(parent.inflateView(R.layout.item_view_route_point_top))
            ITEM -> RoutePointCenterViewHolder(parent.inflateView(R.layout.item_view_route_point_center))
            FOOTER -> RoutePointBottomViewHolder(parent.inflateView(R.layout.item_view_route_point_bottom))
            else -> createEmptyViewHolder(parent)
        }.also { recycledViewPool.putRecycledView(it) }
    }

    companion object {
        /**
         * getItemViewType returns these values, and both onCreateViewHolder and onBindViewHolder
         * match on them, so all three places must stay in step.
         */
        const val HEADER = 0
        const val ITEM = 1
        const val FOOTER = 2
    }
}
