/*
 * Lists BooleanState options as check-marked rows and keeps one selected option; a second tap on
 * the checked row clears it. Row clicks go through selectItem, which asks RecyclerView to rebind
 * the old and new rows so that onBindViewHolder shows the check icon only on selectedOption. It
 * then passes the resulting state, which is not always the tapped item, to the inherited click
 * listener.
 */
package app.additionalinfo.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.layout.asMainTextCell
import app.layout.asRightIconBlock
import app.layout.getContentView
import app.localization.LocalizedStrings
import app.order.ui.BooleanState
import app.ui.ext.setVisible
import app.ui.widget.ClickableListAdapter
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView

class UserInfoAdapter : ClickableListAdapter<BooleanState, UserInfoAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The cast holds only for views built by createItemView.
         */
        private val baseView = itemView as TripleModuleCellView
        val container = itemView.getContentView()
        val icon = baseView.asRightIconBlock().imageView
        val title = baseView.asMainTextCell().getTextView()
    }

    private var selectedOption: BooleanState = BooleanState.None

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = createItemView(parent)
        val holder = ViewHolder(view)
        holder.container.setOnClickListener {
            val position = holder.adapterPosition
            // NO_POSITION is returned while the row is being removed or the data is changing, so
            // such clicks are dropped.
            if (position != RecyclerView.NO_POSITION) selectItem(position, holder.container)
        }
        return holder
    }

    private fun createItemView(parent: ViewGroup) = TripleModuleCellView(parent.context).apply {
        setMainBlock(TextCellView(context))
        setRightBlock(IconCellBlock(context, R.drawable.ic_check))
        currentDividerType = 2
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.title.text = LocalizedStrings.getLocalizedString(holder.title.context, item.titleRes)
        holder.icon.setVisible(isSelected(item))
    }

    private fun isSelected(state: BooleanState) =
        selectedOption == state

    /**
     * Does not notify the adapter, so the new option shows only on rows bound after this call.
     */
    fun setSelectedOption(option: BooleanState) {
        this.selectedOption = option
    }

    private fun clearSelection() {
        if (selectedOption != BooleanState.None) {
            // Row of the old selection, rebound so its check icon hides; -1 skips the refresh.
            val position = indexOf2(selectedOption)
            if (position != -1) notifyItemChanged(position)
        }
    }

    // Tapping the already selected option clears the selection.
    private fun selectItem(position: Int, view: View) {
        clearSelection()
        val item = getItem(position)
        selectedOption = if (item == selectedOption) BooleanState.None else item
        notifyItemChanged(position)
        // Example: with Yes checked at row 0, tapping No rebinds rows 0 and 1 and reports No;
        // tapping No again reports None.
        getItemClickListener()?.onItemClick(selectedOption, position, view)
    }
}
