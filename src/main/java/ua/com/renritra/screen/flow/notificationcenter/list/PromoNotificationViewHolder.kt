/*
 * Holds the image, info text and title cell found once in an inflated promo item view, so binding
 * code can reach them directly without searching the view tree again.
 */
package ua.com.renritra.screen.flow.notificationcenter.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TitleCellView
import ua.com.renritra.view.ProgressLoadingImageView

class PromoNotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val ivImage: ProgressLoadingImageView = itemView.findViewById(R.id.ivImage)

    val tInfo: TextCellView = itemView.findViewById(R.id.tInfo)

    val tTitle: TitleCellView = itemView.findViewById(R.id.tTitle)
}
