/*
 * Shows one archived chat message as a triple module cell, with vertical path connectors above and
 * below it. The icon sits on the left, the message in the middle and the receive time on the
 * right. The three blocks are built and attached once, when the holder is created. After that,
 * bind only refreshes their text and icon, plus the connector state, which depends on where the
 * message sits in its group.
 */
package app.orders.viewholders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.layout.getContentView
import app.order.ui.ChatItem
import app.order.ui.MessagePosition
import app.ui.ext.getDimenPixelSize
import app.ui.ext.hide
import app.ui.ext.inflateChild
import app.ui.ext.setBackgroundColorRes
import androidx.core.view.updatePaddingRelative
import app.ui.ext.show
import ua.com.renritra.R
import ua.com.renritra.R.id as ViewIds
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView

class ArchiveMessageViewHolder(
    parent: ViewGroup
) : RecyclerView.ViewHolder(parent.inflateChild(R.layout.item_archive_message)) {

    private val messageBlock = TextCellView(itemView.context)
    private val iconBlock = IconCellBlock(itemView.context)
    private val rightBlock = TextCellView(itemView.context)
    private val pathTopView: View = itemView.findViewById(ViewIds.pathTop)
    private val pathBottomView: View = itemView.findViewById(ViewIds.pathBottom)
    private val moduleView: TripleModuleCellView = itemView.findViewById(ViewIds.tmContent)

    /**
     * resetBlocks runs first and the three blocks are attached after it. Each later bind writes
     * into these same block instances.
     */
    init {
        moduleView.resetBlocks()

        moduleView.mainBlock = messageBlock
        moduleView.leftBlock = iconBlock
        rightBlock.setTextColorRes(R.color.uk_hint)
        moduleView.rightBlock = rightBlock

        // The content area gets end padding and a fixed background, and it is made non-clickable
        // so the content view itself does not handle clicks.
        moduleView.getContentView().apply {
            updatePaddingRelative(
                end = moduleView.context.getDimenPixelSize(R.dimen.double_dimen)
            )
            setBackgroundColorRes(R.color.uk_background)
            isClickable = false
        }
    }

    fun bind(uiMessage: ChatItem.ChatMessage) {
        messageBlock.setText(uiMessage.message)
        rightBlock.setText(uiMessage.timeReceived)
        iconBlock.setCellIconResource(uiMessage.icon)
        updateRoutePath(uiMessage)
    }

    /**
     * Every branch sets both connectors and the divider, so a recycled holder never keeps the
     * previous message's state. In a three-message group, TOP shows only the bottom connector,
     * MIDDLE shows both and BOTTOM shows only the top. The divider shows for TOP and MIDDLE and is
     * gone for SINGLE and BOTTOM.
     */
    private fun updateRoutePath(item: ChatItem.ChatMessage) {
        when (item.position) {
            MessagePosition.SINGLE -> {
                itemView.apply {
                    pathTopView.hide()
                    pathBottomView.hide()
                }
                moduleView.dividerVisibility = View.GONE
            }
            MessagePosition.TOP -> {
                itemView.apply {
                    pathTopView.hide()
                    pathBottomView.show()
                }
                moduleView.dividerVisibility = View.VISIBLE
            }
            MessagePosition.MIDDLE -> {
                itemView.apply {
                    pathTopView.show()
                    pathBottomView.show()
                }
                moduleView.dividerVisibility = View.VISIBLE
            }
            MessagePosition.BOTTOM -> {
                itemView.apply {
                    pathTopView.show()
                    pathBottomView.hide()
                }
                moduleView.dividerVisibility = View.GONE
            }
        }
    }

}
