/*
 * Renders one detailed promo event as a list of rows. submitEvent maps the event through
 * PromoContentMapper and hands the rows to resetItems. getItemViewType then tags each row by its
 * PromoItem subtype, and onCreateViewHolder and onBindViewHolder use that tag to build and fill
 * the matching holder. The image callbacks go to every header holder, so the caller learns when
 * the header image finishes.
 */
package promo2

import activeorder2.createSpacerHolder
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.imageloader.LoadCallbacks
import ua.com.renritra.domain.models.events.PromoEventDetailed
import app.ui.widget.ClickableListAdapter

class PromoAdapter(private val context: Context, private val imageCallbacks: LoadCallbacks) :
        ClickableListAdapter<PromoItem, RecyclerView.ViewHolder>() {

    private var eventDetailed: PromoEventDetailed? = null

    /**
     * These two codes link each row subtype to its holder class in onCreateViewHolder.
     */
    private val viewTypeHeader = 0x01
    private val viewTypeInfo = 0x02

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is PromoItem.HeaderItem -> viewTypeHeader
            is PromoItem.InfoItem -> viewTypeInfo
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because the holder was created from the view type of this same item.
        when (val item = getItem(position)) {
            is PromoItem.HeaderItem -> (holder as PromoHeaderViewHolder).bind(item)
            is PromoItem.InfoItem -> (holder as PromoInfoViewHolder).bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            viewTypeHeader -> PromoHeaderViewHolder(LayoutInflater.from(context), parent, imageCallbacks)
            viewTypeInfo -> PromoInfoViewHolder(LayoutInflater.from(context), parent)
            else -> createSpacerHolder(parent)
        }
    }

    fun submitEvent(eventDetailed: PromoEventDetailed) {
        this.eventDetailed = eventDetailed
        resetItems(PromoContentMapper.map(eventDetailed))
    }

}
