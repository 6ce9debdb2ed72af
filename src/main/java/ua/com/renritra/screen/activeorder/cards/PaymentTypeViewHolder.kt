/*
 * Holds the views of the payment card: the payment info cell, its two action buttons and the
 * layout that contains them, and three twin-block cost rows for trip, idle and total cost. The
 * icon, the caption block and the price text sit inside the composite payment cell, so init pulls
 * them out through extension helpers instead of looking up ids.
 */
package ua.com.renritra.screen.activeorder.cards

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import ua.com.renritra.R
import ua.com.renritra.uicomponents.util.cell.getCaptionTextCellView
import ua.com.renritra.uicomponents.util.cell.getIconCellBlock
import ua.com.renritra.uicomponents.util.cell.getRightDisplayTextCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TwinBlockCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.CaptionTextCellView

class PaymentTypeViewHolder(itemView: View) : ActiveOrderViewHolder(itemView) {

    val clActiveOrderPaymentInfoButtons: ConstraintLayout =
        itemView.findViewById(R.id.clActiveOrderPaymentInfoButtons)
    /**
     * These three vals have no initializer, so Kotlin requires init to assign each of them exactly
     * once.
     */
    val ivIcon: ImageView
    val ctPaymentType: CaptionTextCellView
    val tvPrice: TextView
    val btActiveOrderPaymentInfoType: Button = itemView.findViewById(R.id.btActiveOrderPaymentInfoType)
    val btActiveOrderPaymentInfoChangePrice: Button = itemView.findViewById(R.id.btActiveOrderPaymentInfoChangePrice)

    val tripCost: TwinBlockCellView = itemView.findViewById(R.id.tripCost)
    val idleCost: TwinBlockCellView = itemView.findViewById(R.id.idleCost)
    val totalCost: TwinBlockCellView = itemView.findViewById(R.id.totalCost)

    init {
        // Inside apply, each helper is called with this cell as its receiver, not the whole item
        // view.
        itemView.findViewById<View>(R.id.tmActiveOrderPaymentInfo).apply {
            ivIcon = getIconCellBlock().imageView
            ctPaymentType = getCaptionTextCellView()
            tvPrice = getRightDisplayTextCellView().textView
        }
    }
}
