/*
 * Shows an order's payment method, its rounded total cost and, when the order has a positive idle
 * charge, a three-line breakdown of trip, idle and total cost. The constructor finds the child
 * views once inside the layout prepared by createPaymentInfoViewHolder. bind then writes the texts
 * and shows or hides the breakdown for each order. The holder expects that layout, because the
 * cell helper getters look for blocks that the factory put there.
 */
package ua.com.renritra.screen.orderdetails.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.roundToInt

import ua.com.renritra.R
import ua.com.renritra.models.orderdetails.UIOrderDetails
import ua.com.renritra.uicomponents.util.cell.getCaptionTextCellView
import ua.com.renritra.uicomponents.util.cell.getIconCellBlock
import ua.com.renritra.uicomponents.util.cell.getLeftTwinTextCellView
import ua.com.renritra.uicomponents.util.cell.getRightDisplayTextCellView
import ua.com.renritra.uicomponents.util.cell.getRightTwinTextCellView
import ua.com.renritra.uicomponents.util.view.gone
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.uicomponents.views.modulecell.cells.TwinBlockCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.CaptionTextCellView
import ua.com.renritra.util.getPaymentTypeIconResId
import ua.com.renritra.util.getPaymentTypeString

class PaymentInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val ivIcon: ImageView
    val ctPaymentType: CaptionTextCellView
    val tvPrice: TextView
    val tripCost: TwinBlockCellView
    val idleCost: TwinBlockCellView
    val totalCost: TwinBlockCellView

    /**
     * The icon, caption and price views come from the blocks set on the tmPaymentInfo cell by the
     * factory, so those blocks must exist before this holder is built.
     */
    init {
        val paymentInfo = itemView.findViewById<View>(R.id.tmPaymentInfo)

        ivIcon = paymentInfo.getIconCellBlock().imageView
        ctPaymentType = paymentInfo.getCaptionTextCellView()
        tvPrice = paymentInfo.getRightDisplayTextCellView().textView
        tripCost = itemView.findViewById(R.id.tripCost)
        idleCost = itemView.findViewById(R.id.idleCost)
        totalCost = itemView.findViewById(R.id.totalCost)
    }

    fun bind(orderDetails: UIOrderDetails) {
        // The total is rounded once and used both in the header price and in the breakdown, so all
        // shown figures are whole numbers.
        val roundedCost = orderDetails.cost.roundToInt()
        val currencySymbol = orderDetails.countryInfo.symbol

        tvPrice.text = ctPaymentType.context.getString(
            R.string.format_order_details_cost,
            currencySymbol,
            roundedCost
        )

        orderDetails.paymentMethod.run {
            ctPaymentType.text = getPaymentTypeString(itemView.context, paymentType, description)

            ivIcon.setImageResource(getPaymentTypeIconResId(paymentType, cardType))
        }

        val idle = orderDetails.idle

        // Formats an amount as the currency symbol, a space, then the whole number.
        val formatPrice: Int.() -> String = { "$currencySymbol $this" }

        // Written as not-greater-than-zero, this hides the breakdown for a null idle and also for
        // a cost of zero, a negative cost or NaN.
        if (idle == null || !(idle.cost > 0f)) {
            tripCost.gone()
            idleCost.gone()
            totalCost.gone()
        } else {
            // Idle cost is rounded separately and the trip line is derived by subtraction. For
            // example, a cost of 123.6 rounds to 124 and an idle cost of 20.4 rounds to 20, so the
            // trip shows 104 and the three lines always add up.
            val idlePrice = idle.cost.roundToInt()

            tripCost.getRightTwinTextCellView().setText(formatPrice(roundedCost - idlePrice))
            tripCost.visible()

            // The left text is the idle time followed by the localized idle-time label; the cell's
            // own label was left unset by the factory.
            idleCost.getLeftTwinTextCellView()
                .setText("${idle.time} ${itemView.context.getString(R.string.idle_time)}")
            idleCost.getRightTwinTextCellView().setText(formatPrice(idlePrice))
            idleCost.visible()

            totalCost.getRightTwinTextCellView().setText(formatPrice(roundedCost))
            totalCost.visible()
        }
    }
}
