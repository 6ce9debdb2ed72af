/*
 * Holds the views of a plain or debt notification card, looked up once at construction; the
 * caption cell is the part the adapter makes clickable.
 */
package ua.com.renritra.screen.flow.notificationcenter.list

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import ua.com.renritra.R
import ua.com.renritra.uicomponents.util.cell.getCaptionTextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.CaptionTextCellView

class SimpleNotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Unlike the other holders, rootView here is an inner view, not itemView; the !! makes
     * construction fail if the layout lacks the id.
     */
    val rootView: View = itemView.findViewById<View>(R.id.cvNotificatiomRoot)!!

    val ivIcon: ImageView = itemView.findViewById<ImageView>(R.id.ivCellBlockIcon)!!

    val ctSimpleNotification: CaptionTextCellView = itemView.findViewById<View>(R.id.tmNotification).getCaptionTextCellView()
}
