/*
 * Feeds promo rows to a RecyclerView. setEvent stores the event and maps it into header and info
 * rows; each row's class picks a view type, the type picks the holder to create, and binding casts
 * the holder back by the same row class.
 */
package ua.com.renritra.screen.promo

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestListener
import ua.com.renritra.domain.models.events.PromoEventDetailed
import ua.com.renritra.screen.activeorder.cards.createEmptyViewHolder
import ua.com.renritra.view.BaseRVAdapter

class PromoRVAdapter(val context: Context, private val requestListener: RequestListener<Drawable>?) :
    BaseRVAdapter<UIPromoItem, RecyclerView.ViewHolder>() {

    private val headerViewType = 1
    private val infoViewType = 2

    var eventDetailed: PromoEventDetailed? = null

    fun setEvent(eventDetailed: PromoEventDetailed) {
        this.eventDetailed = eventDetailed
        updateItems(PromoDetailsToListItemsMapper.map(eventDetailed))
    }

    /**
     * The when is exhaustive over the sealed UIPromoItem, so every row yields type 1 or 2.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is UIPromoItem.UIPromoHeader -> headerViewType
        is UIPromoItem.UIPromoInfo -> infoViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold only while getItemViewType and onCreateViewHolder stay matched, so a
        // header row always meets a HeaderViewHolder.
        when (val item = getItem(position)) {
            is UIPromoItem.UIPromoHeader -> (holder as HeaderViewHolder).bind(item)
            is UIPromoItem.UIPromoInfo -> (holder as InfoViewHolder).bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, itemType: Int): RecyclerView.ViewHolder {
        return when (itemType) {
            // Only header rows receive the image listener, so the fragment's reveal of its content
            // depends on a header row being bound.
            headerViewType -> HeaderViewHolder(LayoutInflater.from(context), parent, requestListener)
            infoViewType -> InfoViewHolder(LayoutInflater.from(context), parent)
            else -> createEmptyViewHolder(parent)
        }
    }
}
