/*
 * Holds the SupportView found by id in the feedback card; its bind function only clears the view's
 * selection.
 */
package ua.com.renritra.screen.flow.notificationcenter.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ua.com.renritra.R
import ua.com.renritra.view.SupportView

class FeedbackNotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val supportView: SupportView = itemView.findViewById(R.id.supportView)

}
