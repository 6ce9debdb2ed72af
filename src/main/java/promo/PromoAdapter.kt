/*
 * Creates promo rows whose title gets the text style and whose row click goes through the base
 * adapter's click dispatch. Each row is bound with its PromoEvent's image, text and title.
 */
package promo

import android.view.ViewGroup
import app.notifications.ui.createPromoHolder
import app.notifications.ui.PromoHolder
import app.ui.widget.ClickableListAdapter
import ua.com.renritra.domain.models.events.PromoEvent

internal class PromoAdapter : ClickableListAdapter<PromoEvent, PromoHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoHolder {
        val holder = createPromoHolder(parent)
        holder.title.applyTextStyle()

        // The listener is set once per holder at creation, not on every bind.
        holder.itemView.setOnClickListener { dispatchItemClick(holder, it) }
        return holder
    }

    override fun onBindViewHolder(holder: PromoHolder, position: Int) = with(getItem(position)) {
        holder.image.loadImage(imageUrl, true)
        holder.info.setText(text())
        holder.title.setText(title())
    }
}
