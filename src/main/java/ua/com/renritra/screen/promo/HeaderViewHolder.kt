/*
 * Inflates the promo header row and fills it from one UIPromoHeader: the image is loaded from its
 * URL and the title set as text. The listener handed in by the adapter goes to the image load, so
 * the owner learns when that load ends.
 */
package ua.com.renritra.screen.promo

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestListener
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.textblocks.HeadlineCellView
import ua.com.renritra.view.ProgressLoadingImageView

class HeaderViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup, val requestListener: RequestListener<Drawable>?) :
    RecyclerView.ViewHolder(layoutInflater.inflate(R.layout.item_promo_header, parent, false)) {

    private val imageView: ProgressLoadingImageView = itemView.findViewById(R.id.imageHeader)
    private val titleView: HeadlineCellView = itemView.findViewById(R.id.hTitle)

    fun bind(promoHeader: UIPromoItem.UIPromoHeader) {
        imageView.loadImage(promoHeader.imageUrl, false, requestListener = requestListener)
        titleView.setText(promoHeader.title)
    }
}
