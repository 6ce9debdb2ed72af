/*
 * Holds one review row. The comment and rating text views are looked up once, at construction.
 * bind fills them and shows the row's divider on every row except the last. The container is cast
 * to TripleModuleCellView, which holds because the adapter builds every row as one.
 */
package ua.com.renritra.screen.profile

import android.view.View
import android.widget.TextView
import kotlinx.android.extensions.LayoutContainer
import ua.com.renritra.domain.models.order.DriverFeedback
import ua.com.renritra.uicomponents.util.cell.getRightTextCellView
import ua.com.renritra.uicomponents.util.cell.getTextCellView
import ua.com.renritra.uicomponents.views.base.holder.SimpleHolder
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView

class DriverReviewViewHolder(override val containerView: View) :
    SimpleHolder<DriverFeedback>(containerView), LayoutContainer {
    private val textView: TextView = containerView.getTextCellView().textView
    private val rightTextView: TextView = containerView.getRightTextCellView().textView

    fun bind(item: DriverFeedback, isLast: Boolean) {
        textView.text = item.comment
        rightTextView.text = item.rating.toString()
        if (isLast) {
            (containerView as TripleModuleCellView).hideDivider()
        } else {
            (containerView as TripleModuleCellView).showDivider()
        }
    }
}
