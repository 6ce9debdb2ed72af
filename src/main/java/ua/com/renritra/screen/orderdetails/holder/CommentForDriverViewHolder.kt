/*
 * Shows the order's comment for the driver in one caption cell and, like the other detail cards,
 * hides its bottom divider when it is second to last.
 */
package ua.com.renritra.screen.orderdetails.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ua.com.renritra.R
import ua.com.renritra.models.orderdetails.UIOrderDetails
import ua.com.renritra.uicomponents.util.cell.getCaptionTextCellView
import ua.com.renritra.uicomponents.util.view.setVisibility
import ua.com.renritra.uicomponents.views.modulecell.textblocks.CaptionTextCellView

class CommentForDriverViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * This looks up the cell id tmActiveOrderCommentForDriver, so the layout inflated for this
     * card must contain that id.
     */
    val ctCommentForDriver: CaptionTextCellView =
            itemView.findViewById<View>(R.id.tmActiveOrderCommentForDriver).getCaptionTextCellView()
    val dividerBottom: View = itemView.findViewById<View>(R.id.dividerBottom)

    fun bind(orderDetails: UIOrderDetails, beforeLast: Boolean) {
        // The comment is assigned as it is, with no fallback if it is empty.
        ctCommentForDriver.text = orderDetails.comment

        dividerBottom.setVisibility(!beforeLast)
    }

}
