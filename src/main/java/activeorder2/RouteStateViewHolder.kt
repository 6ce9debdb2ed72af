/*
 * Exposes the route-state card's time and traffic-jam description blocks, adapted from two triple
 * cells; the time cell itself is also kept as a view.
 */
package activeorder2

import android.view.View
import app.layout.asDescriptionTextCell
import app.di.ViewIds as IdResources
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DescriptionTextCellView

class RouteStateViewHolder(itemView: View) : BaseCardViewHolder(itemView) {
    val timeBlock: View = itemView.findViewById(
        IdResources.tmActiveOrderRouteStateInfoTimeBlock
    )

    val timeDescription: DescriptionTextCellView
    val jamsDescription: DescriptionTextCellView

    init {
        val jamsBlock = itemView.findViewById<View>(
            IdResources.tmActiveOrderRouteStateInfoJamsBlock
        )
        // timeBlock is already set here because property initializers and init blocks run in
        // source order.
        timeDescription = timeBlock.asDescriptionTextCell()
        jamsDescription = jamsBlock.asDescriptionTextCell()
    }

}
