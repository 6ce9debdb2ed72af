/*
 * Binds the order's comment into a captioned cell and toggles the bottom divider so that the last
 * item in the list has none.
 */
package ride.tips.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.layout.asCaptionTextCell
import app.order.ui2.OrderDetails
import app.ui.ext.setVisible
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.textblocks.CaptionTextCellView

class CommentForDriverViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * The main caption block comes from createCommentHolder, which configures this cell before it
     * constructs the holder.
     */
    private val commentText: CaptionTextCellView =
        itemView.findViewById<View>(R.id.tmActiveOrderCommentForDriver).asCaptionTextCell()
    private val divider: View = itemView.findViewById(R.id.dividerBottom)

    fun bind(orderDetails: OrderDetails, isLast: Boolean) {
        commentText.text = orderDetails.comment

        divider.setVisible(!isLast)
    }
}
