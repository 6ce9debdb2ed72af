/*
 * Inflates a promo text row, styles its description cell once, and on each bind shows a header
 * plus a body parsed as HTML, or the plain body if parsing throws.
 */
package ua.com.renritra.screen.promo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import ua.com.renritra.R
import ua.com.renritra.data.util.ResourceUtils
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DescriptionTextCellView

class InfoViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup) :
    RecyclerView.ViewHolder(layoutInflater.inflate(R.layout.item_promo_info, parent, false)) {

    val descriptionTextCellView: DescriptionTextCellView = itemView.findViewById(R.id.dtInfo)

    /**
     * Styling runs in init rather than bind, so it is applied once per holder and kept when the
     * holder is recycled.
     */
    init {
        descriptionTextCellView.run {
            setDescriptionTextColor(R.color.graphite)

            makeLarge(R.dimen.base_dimen, R.dimen.main_text_size)

            enableLinks(R.color.blue)
        }
    }

    fun bind(item: UIPromoItem.UIPromoInfo) {
        descriptionTextCellView.setText(item.header)
        try {
            // Any Throwable from the conversion is caught, so one bad body does not break the
            // list.
            descriptionTextCellView.setDescription(ResourceUtils.toHtmlSpanned(item.text))
        } catch (e: Throwable) {
            // Fall back to the raw text if the HTML cannot be parsed
            FirebaseCrashlytics.getInstance().recordException(e)
            descriptionTextCellView.setDescription(item.text)
        }
    }

}
