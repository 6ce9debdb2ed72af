/*
 * Holds two info blocks of an active order's route state, one for time and one for traffic jams.
 * It keeps each raw block view alongside the description text cell derived from it.
 */
package activeorder3

import android.view.View
import app.layout.asDescriptionTextCell
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DescriptionTextCellView

class TimeJamsViewHolder(itemView: View) : BaseOrderHolder(itemView) {
    val timeBlock: View
    val jamsBlock: View
    val timeInfo: DescriptionTextCellView
    val jamsInfo: DescriptionTextCellView

    init {
        timeBlock = itemView.findViewById(R.id.tmActiveOrderRouteStateInfoTimeBlock)
        jamsBlock = itemView.findViewById(R.id.tmActiveOrderRouteStateInfoJamsBlock)
        timeInfo = timeBlock.asDescriptionTextCell()
        jamsInfo = jamsBlock.asDescriptionTextCell()
    }
}
