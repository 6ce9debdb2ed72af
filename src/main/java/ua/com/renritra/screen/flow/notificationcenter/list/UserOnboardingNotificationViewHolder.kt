/*
 * Holds the views of an onboarding or what's-new card; its caption cell is the view the adapter
 * wires to the item click listener.
 */
package ua.com.renritra.screen.flow.notificationcenter.list

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import ua.com.renritra.R
import ua.com.renritra.uicomponents.util.cell.getCaptionTextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.CaptionTextCellView

class UserOnboardingNotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Here the whole item view serves as the root.
     */
    val rootView: View = itemView

    val ivIcon: ImageView = itemView.findViewById<ImageView>(R.id.ivCellBlockIcon)!!

    val ctSimpleNotification: CaptionTextCellView = itemView.findViewById<View>(R.id.tmNotification).getCaptionTextCellView()
}
