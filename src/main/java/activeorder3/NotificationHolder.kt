/*
 * Notification row holder whose init fills its cell completely: an info icon on the left, a
 * localized title and subtitle in the main block, and a right-arrow icon.
 */
package activeorder3

import android.view.View
import app.localization.LocalizedStrings
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.CaptionTextCellView

class NotificationHolder(itemView: View) : BaseOrderHolder(itemView) {
    /**
     * Initialized before init runs, which reads it; createNotificationHolder also attaches its
     * click listener to this cell's content view.
     */
    val notificationCell = itemView.findViewById<TripleModuleCellView>(R.id.tmActiveOrderNotifications)

    init {
        val iconLeft = IconCellBlock(notificationCell.context)
        iconLeft.setCellIconResource(R.drawable.ic_info)
        notificationCell.setLeftBlock(iconLeft)

        // The caption and main text are fixed once here, and nothing in this class changes them
        // afterwards.
        CaptionTextCellView(notificationCell.context).apply {
            setCaptionText(LocalizedStrings.getLocalizedString(context, R.string.aon_cell_title))
            setMainText(LocalizedStrings.getLocalizedString(context, R.string.aon_cell_sub_title))
            notificationCell.setMainBlock(this)
        }

        val iconRight = IconCellBlock(notificationCell.context)
        iconRight.setCellIconResource(R.drawable.ic_arrow_small_right)
        notificationCell.setRightBlock(iconRight)
    }
}
