/*
 * Holds the views of an active order's payment card for binding code elsewhere. One included
 * layout, found by id, supplies three views through app.layout extensions: the image of its left
 * icon, its caption text cell, and the text of its right display cell. The buttons container, the
 * two buttons and the three cost cells are found directly on the item view.
 */
package activeorder3

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.layout.asCaptionTextCell
import app.layout.asLeftIcon
import app.layout.asRightDisplayCell
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TwinBlockCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.CaptionTextCellView

class ActiveOrderPaymentViewHolder(itemView: View) : BaseOrderHolder(itemView) {
    val paymentIcon: ImageView
    val paymentInfoBlock: CaptionTextCellView
    val paymentInfoText: TextView
    val buttonsLayout: ConstraintLayout
    val typeButton: Button
    val changePriceButton: Button
    val tripCost: TwinBlockCellView
    val idleCost: TwinBlockCellView
    val totalCost: TwinBlockCellView

    init {
        // All three payment-info fields come from this one container rather than from separate ids
        // on the item view.
        val paymentInfo = itemView.findViewById<View>(R.id.tmActiveOrderPaymentInfo)
        paymentIcon = paymentInfo.asLeftIcon().imageView
        paymentInfoBlock = paymentInfo.asCaptionTextCell()
        paymentInfoText = paymentInfo.asRightDisplayCell().textView
        buttonsLayout = itemView.findViewById(R.id.clActiveOrderPaymentInfoButtons)
        typeButton = itemView.findViewById(R.id.btActiveOrderPaymentInfoType)
        changePriceButton = itemView.findViewById(R.id.btActiveOrderPaymentInfoChangePrice)
        // The trip, idle and total rows share the TwinBlockCellView type and differ only by id.
        tripCost = itemView.findViewById(R.id.tripCost)
        idleCost = itemView.findViewById(R.id.idleCost)
        totalCost = itemView.findViewById(R.id.totalCost)
    }
}
