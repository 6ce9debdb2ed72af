/*
 * Builds the payment-error card in code. A one-line description cell carrying a localized message
 * and an error-payment icon block are created at construction and set as the main and left blocks
 * of the layout's TripleModuleCellView. The description cell stays exposed so binders can update
 * it; its private setter keeps it the same instance that sits in the view.
 */
package activeorder2

import android.view.View
import app.localization.getLocalizedString
import app.di2.DrawableIds
import app.di.ViewIds as IdResources
import app.resources.ResourceIds
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DescriptionTextCellView
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy

class ErrorPaymentViewHolder(itemView: View) : BaseCardViewHolder(itemView) {
    var descriptionCell: DescriptionTextCellView
        private set

    init {
        descriptionCell = DescriptionTextCellView(itemView.context).apply {
            // Set only once here, so a reused holder keeps this text unless a bind replaces it.
            setDescriptionText(itemView.context.getLocalizedString(ResourceIds.errorPaymentDescription))
            textLinePolicy = TextLinePolicy(1)
            descriptionLinePolicy = TextLinePolicy(1)
        }

        val leftBlock = IconCellBlock(itemView.context).apply { setCellIconResource(DrawableIds.icErrorPayment)
        }
        itemView.findViewById<TripleModuleCellView>(IdResources.singleTextView).apply {
            setLeftBlock(leftBlock)
            setMainBlock(descriptionCell)
        }
    }
}
