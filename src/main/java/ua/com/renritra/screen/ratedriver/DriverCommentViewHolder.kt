/*
 * Shows one driver feedback row: its comment text, with the right check icon visible only while
 * the item is checked.
 */
package ua.com.renritra.screen.ratedriver

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ua.com.renritra.R
import ua.com.renritra.models.UIDriverFeedback
import ua.com.renritra.uicomponents.util.cell.getRightIconCellBlock
import ua.com.renritra.uicomponents.util.view.gone
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.uicomponents.views.base.holder.SimpleHolder

class DriverCommentViewHolder(containerView: View) :
    SimpleHolder<UIDriverFeedback>(containerView) {

    private val textView: TextView = containerView.findViewById<TextView>(R.id.tvCellBlockText)
    /**
     * Relies on the cell having an icon right block, which DriverCommentsAdapter sets in
     * createCellView.
     */
    private val rightIcon: ImageView = containerView.getRightIconCellBlock().imageView

    override fun bind(item: UIDriverFeedback, position: Int) {
        with(item) {
            textView.text = commentItem.comment
            // Both branches are needed because holders are recycled, so a row that was shown
            // checked must be hidden again.
            if (checked) rightIcon.visible() else rightIcon.gone()
        }
    }
}
