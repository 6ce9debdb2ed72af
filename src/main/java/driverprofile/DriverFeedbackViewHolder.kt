/*
 * Looks up a feedback cell's comment and rating text views once, then fills them from a
 * DriverFeedback on each bind.
 */
package driverprofile

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.layout.asMainTextCell
import app.layout.asRightTextCell
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.domain.models.order.DriverFeedback
import viewholder.ListItemViewHolder

@StabilityInferred(parameters = 0)
class DriverFeedbackViewHolder(private val containerView: View) : ListItemViewHolder<DriverFeedback>(containerView) {

    /**
     * Both lookups run at construction, so bind does not search the view tree for every row.
     */
    private val commentView = containerView.asMainTextCell().textView
    private val ratingView = containerView.asRightTextCell().textView

    fun bind(item: DriverFeedback, isLast: Boolean) {
        commentView.text = item.comment
        ratingView.text = item.rating.toString()
        // The cast requires containerView to be a TripleModuleCellView, which the adapter
        // provides. The divider is set on every bind because a recycled last row may later appear
        // mid-list.
        if (isLast) (containerView as TripleModuleCellView).hideDivider() else (containerView as TripleModuleCellView).showDivider()
    }
}
