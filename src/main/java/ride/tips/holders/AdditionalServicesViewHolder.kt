/*
 * Binds an order's additional conditions, joined into one text by joinPassengers, into a caption
 * cell, and shows the bottom divider only when the item is not last.
 */
package ride.tips.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.layout.asCaptionTextCell
import app.layout.findTripleModuleCell
import app.mapping.joinPassengers
import app.order.ui2.OrderDetails
import app.ui.ext.setVisible
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.textblocks.CaptionTextCellView

class AdditionalServicesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * This resolves the main block that createAdditionalServicesHolder installed, so the cell must
     * be configured before this holder is built.
     */
    private val textBlock: CaptionTextCellView =
        findTripleModuleCell(itemView, R.id.tmOrderDetailsAdditionalServices).asCaptionTextCell()
    private val divider: View = itemView.findViewById(R.id.dividerBottom)

    fun bind(orderDetails: OrderDetails, isLast: Boolean) {
        val context = textBlock.context
        textBlock.text = orderDetails.getAdditionalConditions().joinPassengers(context)

        divider.setVisible(!isLast)
    }
}
