/*
 * Binds the header row. The layout is inflated once per holder, and each bind starts loading the
 * image URL into the progress image view and sets the headline title.
 */
package promo2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.imageloader.LoadCallbacks
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.textblocks.HeadlineCellView
import ua.com.renritra.view.ProgressLoadingImageView

class PromoHeaderViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup,
                            private val callbacks: LoadCallbacks) :
        RecyclerView.ViewHolder(layoutInflater.inflate(R.layout.item_promo_header, parent, false)) {

    /**
     * Looked up once at construction and reused on every bind of a recycled holder.
     */
    private val imageHeader: ProgressLoadingImageView = itemView.findViewById(R.id.imageHeader)
    private val titleView: HeadlineCellView = itemView.findViewById(R.id.hTitle)

    fun bind(promoHeader: PromoItem.HeaderItem) {
        // Passes the fragment's callbacks, so the content is shown once this image loads or fails.
        imageHeader.loadImage(promoHeader.imageUrl, callbacks = callbacks)
        titleView.text = promoHeader.title
    }

}
