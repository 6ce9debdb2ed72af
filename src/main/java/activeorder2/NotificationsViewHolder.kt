/*
 * Builds the notifications row in code at construction. The triple cell gets a notifications icon
 * on the left, a caption and main text from localized strings in the middle, and a second icon on
 * the right.
 */
package activeorder2

import android.view.View
import app.localization.LocalizedStrings
import app.di2.DrawableIds
import app.di.ViewIds as IdResources
import app.resources.ResourceIds
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.CaptionTextCellView

/** AO2: allows to show notification in [TripleModuleCellView] */
class NotificationsViewHolder(itemView: View) : BaseCardViewHolder(itemView) {
    /**
     * Declared before init, so it is already resolved when the blocks are attached.
     */
    val cellView = itemView.findViewById<TripleModuleCellView>(IdResources.tmNotifications)

    init {
        val leftBlock = IconCellBlock(cellView.context)
        leftBlock.setCellIconResource(DrawableIds.ic_notifications)
        cellView.setLeftBlock(leftBlock)

        // Both strings resolve through the block's own context, which is the cell's context passed
        // in here.
        val mainBlock = CaptionTextCellView(cellView.context)
        mainBlock.setCaptionText(
            LocalizedStrings.getLocalizedString(
                mainBlock.context,
                ResourceIds.notifications_caption
            )
        )
        mainBlock.setMainText(
            LocalizedStrings.getLocalizedString(
                mainBlock.context,
                ResourceIds.notifications_text
            )
        )
        cellView.setMainBlock(mainBlock)

        val rightBlock = IconCellBlock(cellView.context)
        rightBlock.setCellIconResource(DrawableIds.ic_notifications_right)
        cellView.setRightBlock(rightBlock)
    }
}
