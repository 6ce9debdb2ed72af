/*
 * Holds the views of the active-order cost card. These are a payment-info cell, whose icon,
 * caption block and right-hand text are reached through layout helpers, a buttons row with type
 * and change-price buttons, and trip, idle and total twin-block cells. Every lookup runs once at
 * construction, in source order, so the init block assigns the three cell parts before the
 * property initializers below it run.
 */
package activeorder2

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.layout.asCaptionTextCell
import app.layout.asLeftIcon
import app.layout.asRightDisplayCell
import app.di.ViewIds as IdResources
import ua.com.renritra.uicomponents.views.modulecell.cells.TwinBlockCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.CaptionTextCellView

/**
 * AO2: holds all its views.
 */
class ActiveOrderCostViewHolder(itemView: View) :
    BaseCardViewHolder(itemView) {

    val imageView: ImageView

    val captionBlock: CaptionTextCellView

    val valueText: TextView

    init {
        // Kept local: only the parts adapted from this cell are stored.
        val tmActiveOrderPaymentInfo = itemView.findViewById<View>(
            IdResources.tmActiveOrderPaymentInfo
        )
        imageView = tmActiveOrderPaymentInfo.asLeftIcon().imageView

        captionBlock = tmActiveOrderPaymentInfo.asCaptionTextCell()

        valueText = tmActiveOrderPaymentInfo.asRightDisplayCell().textView
    }

    val buttonsLayout: ConstraintLayout = itemView.findViewById(
        IdResources.clActiveOrderPaymentInfoButtons
    )

    val typeButton: Button = itemView.findViewById(
        IdResources.btActiveOrderPaymentInfoType
    )

    val changePriceButton: Button = itemView.findViewById(
        IdResources.btActiveOrderPaymentInfoChangePrice
    )

    val tripCostCell: TwinBlockCellView = itemView.findViewById(
        IdResources.tripCost
    )

    val idleCostCell: TwinBlockCellView = itemView.findViewById(
        IdResources.idleCost
    )

    val totalCostCell: TwinBlockCellView = itemView.findViewById(
        IdResources.totalCost
    )

}
