/*
 * Exposes the caption text cell of an active order's rider info block, found by id and converted
 * once at construction.
 */
package activeorder3

import android.view.View
import app.layout.asCaptionTextCell
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.textblocks.CaptionTextCellView

class RiderInfoViewHolder(itemView: View) : BaseOrderHolder(itemView) {
    val riderInfoBlock: CaptionTextCellView

    init {
        val riderInfo = itemView.findViewById<View>(R.id.tmActiveOrderRiderInfo)
        riderInfoBlock = riderInfo.asCaptionTextCell()
    }
}
