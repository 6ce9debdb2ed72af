/*
 * Shows one archive message as a cell with an icon block on the left and text as the main content,
 * with connector views above and below it. The constructor creates the text and icon blocks in
 * code and attaches them to the TripleModuleCellView. bind sets the text and icon, then uses the
 * message's position to choose which connectors and divider are visible.
 */
package ua.com.renritra.screen.sidebar.history.holder

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ua.com.renritra.R
import ua.com.renritra.models.Position
import ua.com.renritra.models.UIArchiveItem
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.view.gone
import ua.com.renritra.uicomponents.util.view.inflateView
import ua.com.renritra.uicomponents.util.view.setBGColor
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView

class ArchiveMessageViewHolder(
    parent: ViewGroup
) : RecyclerView.ViewHolder(parent.inflateView(R.layout.item_archive_message)) {
    private val messageView = TextCellView(itemView.context)
    private val iconBlock = IconCellBlock(itemView.context)
    private val pathTopView: View = itemView.findViewById(R.id.pathTop)
    private val pathBottomView: View = itemView.findViewById(R.id.pathBottom)
    /**
     * Runs once, when the holder is built: the cell gets a white background and its root is made
     * non-clickable.
     */
    private val contentView: TripleModuleCellView = itemView.findViewById<TripleModuleCellView>(R.id.tmContent).apply {
        setDividerByMainContent()
        mainBlock = messageView
        leftBlock = iconBlock
        getCellRootView().setBGColor(R.color.white)
        getCellRootView().isClickable = false
    }

    /**
     * TOP shows only the bottom connector and the divider. MIDDLE shows both connectors and the
     * divider. BOTTOM shows only the top connector with no divider. SINGLE shows neither connector
     * and no divider. Each branch sets all three views, so nothing is carried over from a recycled
     * holder's earlier bind.
     */
    private fun applyPathVisibility(message: UIArchiveItem.UIMessage) {
        when (message.position) {
            Position.TOP -> {
                pathTopView.gone()
                pathBottomView.visible()
                contentView.setDividerVisibility(View.VISIBLE)
            }
            Position.MIDDLE -> {
                pathTopView.visible()
                pathBottomView.visible()
                contentView.setDividerVisibility(View.VISIBLE)
            }
            Position.BOTTOM -> {
                pathTopView.visible()
                pathBottomView.gone()
                contentView.setDividerVisibility(View.GONE)
            }
            Position.SINGLE -> {
                pathTopView.gone()
                pathBottomView.gone()
                contentView.setDividerVisibility(View.GONE)
            }
        }
    }

    fun bind(uiMessage: UIArchiveItem.UIMessage) {
        messageView.text = uiMessage.message
        iconBlock.setCellIconResource(uiMessage.icon)
        applyPathVisibility(uiMessage)
    }
}
