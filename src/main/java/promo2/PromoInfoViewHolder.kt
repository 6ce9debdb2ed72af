/*
 * Binds one info row. Styling is applied once in init. Each bind sets the header as the cell's
 * text and the body, converted with ResourceHelper.toSpanned, as its description.
 */
package promo2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.text.ResourceHelper
import ua.com.renritra.R
import ua.com.renritra.base.uicomponents.views.modulecell.textblocks.DescriptionTextCellView

class PromoInfoViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(layoutInflater.inflate(R.layout.item_promo_info, parent, false)) {

    private val descriptionView: DescriptionTextCellView = itemView.findViewById(R.id.dtInfo)

    /**
     * These are fixed resources, so setting them at construction keeps them across every later
     * bind of a recycled holder.
     */
    init {
        descriptionView.setDescriptionTextColor(R.color.uk_text)
        descriptionView.setTextStyle(R.dimen.base_dimen, R.dimen.main_text_size)
        descriptionView.setLinkColor(R.color.blue)
    }

    fun bind(item: PromoItem.InfoItem) {
        // The header is set before the conversion, so it still shows when the conversion throws
        // and the catch runs.
        descriptionView.text = item.header
        try {
            descriptionView.description = ResourceHelper.toSpanned(item.text)
        } catch (t: Throwable) {
            // Report the failure and show the raw text instead
            FirebaseCrashlytics.getInstance().recordException(t)
            descriptionView.description = item.text
        }
    }

}
