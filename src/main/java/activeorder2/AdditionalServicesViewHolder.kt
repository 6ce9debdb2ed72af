/*
 * Holds the additional-services text cell of an active-order card, found and wrapped as a
 * CaptionTextCellView once, at construction, so every bind reuses it.
 */
package activeorder2

import android.view.View
import app.layout.asCaptionTextCell
import app.di.ViewIds as IdResources
import ua.com.renritra.uicomponents.views.modulecell.textblocks.CaptionTextCellView

class AdditionalServicesViewHolder(itemView: View) : BaseCardViewHolder(itemView) {
    val additionalServicesBlock: CaptionTextCellView

    init {
        additionalServicesBlock = itemView.findViewById<View>(IdResources.tmActiveOrderAdditionalServices).asCaptionTextCell()
    }
}
