/*
 * Shows PromoEvent items as promo notification cards. Each holder is built once with a bold title
 * and a click listener, and binding then fills the card's image, info text and title from the item
 * at that position.
 */
package ua.com.renritra.screen.sidebar.whatsnew.adapter

import android.view.View
import android.view.ViewGroup
import ua.com.renritra.domain.models.events.PromoEvent
import ua.com.renritra.screen.flow.notificationcenter.list.PromoNotificationViewHolder
import ua.com.renritra.screen.flow.notificationcenter.list.createPromoNotificationCard
import ua.com.renritra.view.BaseRVAdapter
import ua.com.renritra.view.ProgressLoadingImageView

class PromoEventsAdapter : BaseRVAdapter<PromoEvent, PromoNotificationViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoNotificationViewHolder {
        val holder = parent.createPromoNotificationCard()
        holder.tTitle.makeBold()
        // The listener holds the holder rather than a position, so it stays valid as the holder is
        // rebound to other items.
        holder.itemView.setOnClickListener(ClickListener(holder, this))
        return holder
    }

    override fun onBindViewHolder(holder: PromoNotificationViewHolder, position: Int) {
        val item = getItem(position)
        holder.ivImage.loadImage(item.imageUrl, true)
        holder.tInfo.text = item.text()
        holder.tTitle.text = item.title()
    }

    /**
     * Forwards a tap anywhere on the card to the adapter's item-click handling for its holder.
     */
    private class ClickListener(private val holder: PromoNotificationViewHolder,
                                private val adapter: BaseRVAdapter<PromoEvent, PromoNotificationViewHolder>
    ) : View.OnClickListener {

        override fun onClick(view: View?) {
            adapter.callOnItemClick(holder, holder.itemView)
        }
    }

}
