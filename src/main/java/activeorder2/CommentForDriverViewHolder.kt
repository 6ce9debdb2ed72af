/*
 * Holds the comment-for-driver caption cell of an active-order card, found and wrapped once at
 * construction so each bind only updates it.
 */
package activeorder2

import android.view.View
import app.layout.asCaptionTextCell
import app.di.ViewIds as IdResources
import ua.com.renritra.uicomponents.views.modulecell.textblocks.CaptionTextCellView

class CommentForDriverViewHolder(itemView: View) : BaseCardViewHolder(itemView) {
    val commentBlock: CaptionTextCellView

    init {
        commentBlock = itemView.findViewById<View>(IdResources.tmActiveOrderCommentForDriver).asCaptionTextCell()
    }
}
