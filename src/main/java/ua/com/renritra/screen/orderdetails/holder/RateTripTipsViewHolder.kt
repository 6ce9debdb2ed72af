/*
 * Binds one list row that lets the user rate a trip, shows the trip cost and payment method, and
 * offers a tip picker. The picker is either a seekbar or a set of tabs, or neither, depending on
 * what tipsBehavior returns for the order. bind installs a rating listener and then fills in the
 * details and the picker. Each rating change reports the whole-number rating to ratingListener and
 * asks tipsBehavior whether tipsContainer should be shown. tipsAmount later reads the tip from
 * whichever picker is visible.
 */
package ua.com.renritra.screen.orderdetails.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ua.com.renritra.R
import ua.com.renritra.models.UIPaymentMethod
import ua.com.renritra.models.orderdetails.UIOrderDetails
import ua.com.renritra.screen.orderdetails.TipsBehavior
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.view.setBGColor
import ua.com.renritra.uicomponents.util.view.gone
import ua.com.renritra.uicomponents.util.view.setVisibility
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.otherblocks.AlnoLioCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DescriptionTextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.util.getPaymentTypeIconResId
import ua.com.renritra.util.getPaymentTypeString
import ua.com.renritra.util.getStringL
import ua.com.renritra.view.RatingView
import ua.com.renritra.view.TipsRadioView

/**
 * ratingListener may be null, in which case rating changes only update tip visibility.
 */
class RateTripTipsViewHolder(itemView: View, val tipsBehavior: TipsBehavior,
                             val ratingListener: ((rating: Int) -> Unit)?) : RecyclerView.ViewHolder(itemView) {

    val ratingBar: RatingView = itemView.findViewById(R.id.ratingBar)
    val tvHeader: TextView = itemView.findViewById(R.id.tvHowWasTrip)
    val dtView: DescriptionTextCellView = itemView.findViewById(R.id.dtView)

    /**
     * Property initializers and init blocks run in declaration order, so dtView is already
     * assigned when this block runs.
     */
    init {
        dtView.makeLarge(R.dimen.min_dimen, R.dimen.body_text_size)
    }

    val seekBarView: AlnoLioCellBlock = itemView.findViewById(R.id.seekbarView)

    /**
     * These two blocks are created in code rather than looked up in the layout, and the next init
     * block places them into the tmCards cell.
     */
    val tCardName = TextCellView(itemView.context)
    val icCardIcon = IconCellBlock(itemView.context)

    val tipsView: TipsRadioView = itemView.findViewById(R.id.tipsView)
    val tipsContainer: View = itemView.findViewById(R.id.tipsContainer)

    init {
        val tmCards = itemView.findViewById<TripleModuleCellView>(R.id.tmCards)
        tmCards.setLeftBlock(icCardIcon)
        tmCards.setMainBlock(tCardName)
        tmCards.getCellRootView().setBGColor(R.color.white)
        tmCards.hideDivider()

        dtView.setText(itemView.context.getStringL(R.string.tips_title))
    }

    private fun bindDetails(details: UIOrderDetails, rating: Int) {
        val method = details.paymentMethod

        // The cost is cut down by toInt, so a cost of 57.9 is shown as "57" after the currency
        // symbol.
        dtView.description = "${itemView.context.getStringL(R.string.tips_cost)}: ${details.countryInfo.symbol} ${details.cost.toInt()}"

        ratingBar.rating = rating.toFloat()
        icCardIcon.setCellIconResource(getPaymentTypeIconResId(method.paymentType, method.cardType))
        tCardName.setText(getPaymentTypeString(itemView.context, method.paymentType, method.description))
    }

    fun bind(orderDetails: UIOrderDetails, initialRating: Int, tipsAllowed: Boolean, ratingUnknown: Boolean, cityId: Int) {
        // The listener is replaced on every bind, so a recycled holder reacts with the current
        // order's payment method and tipsAllowed, not the previous order's.
        ratingBar.setOnRatingChangedListener(object : RatingView.OnRatingChangedListener {
            override fun onRatingChange(oldRating: Float, newRating: Float) {
                // A fractional rating is truncated, so 4.5 is reported as 4.
                ratingListener?.invoke(newRating.toInt())
                updateTipsVisibility(newRating, orderDetails.paymentMethod, tipsAllowed)
            }
        })

        bindDetails(orderDetails, initialRating)
        bindTips(orderDetails, ratingUnknown, cityId)
    }

    /**
     * Returns 0 whenever tipsContainer is INVISIBLE or GONE. Otherwise the tabs take precedence
     * over the seekbar, and 0 is returned if neither is visible.
     */
    fun tipsAmount(): Int {
        val container = tipsContainer.visibility
        if (container != View.VISIBLE) return 0

        return when {
            tipsView.visibility == View.VISIBLE -> tipsView.tipsAmount
            seekBarView.visibility == View.VISIBLE -> seekBarView.price
            else -> 0
        }
    }

    /**
     * At most one picker is made visible and the other gone (both for NoTips), which tipsAmount relies on.
     */
    private fun bindTips(details: UIOrderDetails, ratingUnknown: Boolean, cityId: Int) {
        // The display type depends on the full cost, whether the rating is unknown, and the city.
        val tips = tipsBehavior.getTips(details.cost, ratingUnknown, cityId)
        when (tips) {
            is TipsBehavior.TipsDisplayType.Seekbar -> {
                seekBarView.visible()
                seekBarView.setCurrencySymbol(details.countryInfo.symbol)
                // The user can only pick a tip between the min and max of the Seekbar type.
                seekBarView.setRange(tips.min, tips.max)
                tipsView.gone()
            }
            is TipsBehavior.TipsDisplayType.Tabs -> {
                seekBarView.gone()
                // The tabs get the truncated cost and the country info along with the tip list.
                tipsView.setItems(details.cost.toInt(), tips.list, details.countryInfo)
                tipsView.visible()
            }
            TipsBehavior.TipsDisplayType.NoTips -> {
                seekBarView.gone()
                tipsView.gone()
            }
        }
    }

    private fun updateTipsVisibility(rating: Float, method: UIPaymentMethod, tipsAllowed: Boolean) {
        // The rating is truncated before the check, and the Boolean result shows or hides the
        // whole tips area.
        tipsContainer.setVisibility(tipsBehavior.showTipsView(rating.toInt(), method.paymentType, method.id, tipsAllowed))
    }
}
