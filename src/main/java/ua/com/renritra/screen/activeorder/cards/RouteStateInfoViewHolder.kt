/*
 * Looks up the route-time and traffic-jam blocks of an active-order card once, when the holder is
 * built. Each block is exposed as a DescriptionTextCellView, so binders can fill them without
 * further view lookups.
 */
package ua.com.renritra.screen.activeorder.cards

import android.view.View
import ua.com.renritra.R
import ua.com.renritra.uicomponents.util.cell.getDescriptionTextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DescriptionTextCellView

class RouteStateInfoViewHolder(itemView: View) : ActiveOrderViewHolder(itemView) {

    val tmActiveOrderRouteStateInfoTimeBlock: View = itemView.findViewById(R.id.tmActiveOrderRouteStateInfoTimeBlock)
    val ctRouteTime: DescriptionTextCellView = tmActiveOrderRouteStateInfoTimeBlock.getDescriptionTextCellView()
    /**
     * Only the cell view of the jams block is kept, not the block View itself.
     */
    val ctRouteJams: DescriptionTextCellView = itemView.findViewById<View>(R.id.tmActiveOrderRouteStateInfoJamsBlock).getDescriptionTextCellView()
}
