/*
 * Holds the comment-for-driver card. It looks up R.id.tmActiveOrderCommentForDriver once, when the
 * holder is built, and exposes it as a CaptionTextCellView that is reused whenever the holder is
 * recycled.
 */
package ua.com.renritra.screen.activeorder.cards

import android.view.View
import ua.com.renritra.R
import ua.com.renritra.uicomponents.util.cell.getCaptionTextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.CaptionTextCellView

class CommentForDriverViewHolder(itemView: View) :
    ActiveOrderViewHolder(itemView) {
    val ctCommentForDriver: CaptionTextCellView =
        itemView.findViewById<View>(R.id.tmActiveOrderCommentForDriver).getCaptionTextCellView()
}
