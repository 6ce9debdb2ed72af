/*
 * Binds an order's payment summary: the module cell shows the payment title, the icon and the
 * formatted total, and four twin rows break the total into trip, idle, debt and total amounts.
 * bind fills the header cell first, and then bindCosts decides which rows appear; the blocks it
 * reads must already be configured by createPaymentHolder.
 */
package ride.tips.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.layout.asCaptionTextCell
import app.layout.asLeftIcon
import app.layout.asRightDisplayCell
import app.layout.asTwinLeftTextCell
import app.layout.asTwinRightTextCell
import app.mapping.OrderTextFormatter
import app.order.ui2.OrderDetails
import app.order.ui2.totalPayable
import app.text.millisToMinutes
import app.ui.ext.setVisible
import app.ui.ext.show
import kotlin.math.abs
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TwinBlockCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.CaptionTextCellView

class PaymentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val icon: ImageView
    val textBlock: CaptionTextCellView
    private val caption: TextView
    private val tripCost: TwinBlockCellView
    private val idleCost: TwinBlockCellView
    private val debtCost: TwinBlockCellView
    private val totalCost: TwinBlockCellView

    init {
        val moduleCell = itemView.findViewById<View>(R.id.tmPaymentInfo)
        icon = moduleCell.asLeftIcon().imageView
        textBlock = moduleCell.asCaptionTextCell()
        caption = moduleCell.asRightDisplayCell().textView

        tripCost = itemView.findViewById<TwinBlockCellView>(R.id.tripCost)
        idleCost = itemView.findViewById<TwinBlockCellView>(R.id.idleCost)
        debtCost = itemView.findViewById<TwinBlockCellView>(R.id.debtCost)
        totalCost = itemView.findViewById<TwinBlockCellView>(R.id.totalCost)
    }

    fun bind(orderDetails: OrderDetails) {
        // totalPayable is the figure shown both in the header and in the total row.
        val finalAmount = orderDetails.totalPayable
        caption.text = textBlock.context.getString(R.string.format_order_details_cost, finalAmount, orderDetails.currencySymbol)
        // Without a payment method, the label and icon are cleared.
        orderDetails.paymentMethod?.run {
            textBlock.text = OrderTextFormatter.paymentTitle(itemView.context, paymentType, description)
            icon.setImageResource(OrderTextFormatter.paymentIcon(paymentType, cardType))
        } ?: run {
            textBlock.text = ""
            icon.setImageDrawable(null)
        }

        bindCosts(orderDetails)
    }

    private fun bindCosts(orderDetails: OrderDetails) {
        fun costText(cost: Int) = "$cost ${orderDetails.currencySymbol}"

        val finalAmount = orderDetails.totalPayable
        val idle = orderDetails.idle
        val debt = orderDetails.debt
        // A debt is shown by its magnitude and truncated to an Int, so an amount of -12.7 becomes
        // 12; a missing debt counts as 0.
        val debtAmount = abs(debt?.amount ?: 0f).toInt()
        val idleDistance = idle?.distance?.toInt() ?: 0
        // Idle counts only when it is present with a positive distance, and its distance value is
        // also used as the idle cost.
        val hasIdle = idle != null && idle.distance > 0
        val hasDebt = debtAmount != 0

        // If neither idle nor debt applies, all four rows are hidden and only the header total
        // remains.
        val hasAnyCost = hasIdle || hasDebt
        tripCost.setVisible(hasAnyCost)
        idleCost.setVisible(hasIdle)
        debtCost.setVisible(hasDebt)
        totalCost.setVisible(hasAnyCost)

        if (hasAnyCost) {
            tripCost.apply {
                // Trip cost is the total minus the idle and debt parts; for example, a total of
                // 250 with idle 30 and debt 20 shows 200 here and 250 in the total row.
                asTwinRightTextCell().text = costText(finalAmount - idleDistance - debtAmount)
                show()
            }
            totalCost.apply {
                asTwinRightTextCell().text = costText(finalAmount)
                show()
            }
            // The idle != null check repeats what hasIdle implies so that the compiler can
            // smart-cast idle inside the block.
            if (hasIdle && idle != null) {
                idleCost.apply {
                    asTwinLeftTextCell().text =
                        "${(idle.duration - 3 * 60000L).millisToMinutes()} ${itemView.context.getString(R.string.idle_time)}"
                    asTwinRightTextCell().text = costText(idleDistance)
                    show()
                }
            }
            if (hasDebt) {
                debtCost.apply {
                    asTwinRightTextCell().text = costText(debtAmount)
                    show()
                }
            }
        }
    }
}
