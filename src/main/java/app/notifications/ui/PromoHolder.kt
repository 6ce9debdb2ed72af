/*
 * Holds the lookups for a promo row: a loading image view plus title and info text cells. They are
 * found once by id in the layout that createPromoHolder inflates.
 */
package app.notifications.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TitleCellView
import ua.com.renritra.view.ProgressLoadingImageView

class PromoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val image: ProgressLoadingImageView = itemView.findViewById(R.id.ivImage)
    val info: TextCellView = itemView.findViewById(R.id.tInfo)
    val title: TitleCellView = itemView.findViewById(R.id.tTitle)

}
