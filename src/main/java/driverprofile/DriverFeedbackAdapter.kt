/*
 * Shows a driver's feedback entries in a RecyclerView. Each row is a three-part cell with the
 * comment in the main block and the rating on the right. A click on a row's content view is
 * forwarded to the base adapter's item click listener, along with the item and its current
 * position. Binding also tells the holder whether its row is the last one.
 */
package driverprofile

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.ui.ext.setBackgroundColorRes
import app.layout.getContentView
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.RateTextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.domain.models.order.DriverFeedback
import app.ui.widget.ClickableListAdapter

@StabilityInferred(parameters = 0)
class DriverFeedbackAdapter : ClickableListAdapter<DriverFeedback, RecyclerView.ViewHolder>() {

    private fun createFeedbackCell(context: Context) = TripleModuleCellView(context).apply {
        setupDefaults()
        setMainBlock(TextCellView(context).also {
            // Long comments can wrap over up to 100 lines instead of being cut short.
            it.textView.maxLines = 100
        })
        setRightBlock(RateTextCellView(context))
        getContentView().isClickable = false
        getContentView().setBackgroundColorRes(R.color.uk_background)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DriverFeedbackViewHolder {
        return DriverFeedbackViewHolder(createFeedbackCell(parent.context)).apply {
            // The listener is attached once per holder, not on every bind, so it resolves the
            // position only when the click happens.
            itemView.getContentView().setOnClickListener {
                onFeedbackClick(this, it)
            }
        }
    }

    /**
     * The cast relies on every holder coming from onCreateViewHolder above. The last-row flag
     * holds only at index itemCount - 1; with 3 items, only position 2 gets true.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DriverFeedbackViewHolder).bind(getItem(position), position == itemCount - 1)
    }

    private fun onFeedbackClick(holder: DriverFeedbackViewHolder, view: View) {
        // The position is read at click time. If the holder is detached it returns NO_POSITION,
        // and the click is ignored.
        val position = holder.adapterPosition
        if (position == RecyclerView.NO_POSITION) return
        val item = getItem(position)
        // If no listener is set, the click is dropped.
        getItemClickListener()?.onItemClick(item, position, holder.itemView)
    }
}
