/*
 * Holds the comment-for-driver view, looked up by id and wrapped as a caption-text cell.
 */
package activeorder3

import android.view.View
import app.layout.asCaptionTextCell
import ua.com.renritra.R

class CommentForDriverHolder(
    itemView: View
) : BaseOrderHolder(itemView) {

    val commentForDriver = itemView.findViewById<View>(R.id.tmActiveOrderCommentForDriver)
        .asCaptionTextCell()

}
