/*
 * Shows an invalid-payment notice in the tmError triple cell, with a warning icon on the left and
 * a localized description as the main block. The holder builds both blocks in code and attaches
 * them once, when it is constructed.
 */
package activeorder3

import android.view.View
import app.localization.LocalizedStrings
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DescriptionTextCellView

class InvalidPaymentHolder(
    itemView: View
) : BaseOrderHolder(itemView) {

    val description = DescriptionTextCellView(itemView.context).also {
        it.setDescriptionText(
            LocalizedStrings.getLocalizedString(
                itemView.context,
                R.string.active_order_invalid_payment_description
            )
        )
        it.textLinePolicy = TextLinePolicy(1)
        it.descriptionLinePolicy = TextLinePolicy(1)
    }

    /**
     * This runs after description is initialized, because Kotlin runs property initializers and
     * init blocks in declaration order.
     */
    init {
        val leftBlock = IconCellBlock(itemView.context).also {
            it.setCellIconResource(R.drawable.ic_spot_warning)
        }

        itemView.findViewById<TripleModuleCellView>(R.id.tmError).also {
            it.setLeftBlock(leftBlock)
            it.setMainBlock(description)
        }
    }

}
