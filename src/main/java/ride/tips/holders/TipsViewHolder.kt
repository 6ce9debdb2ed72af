/*
 * Binds the trip rating and tips row of an order screen. The row holds a rating bar, a cost line,
 * a payment method cell, an optional all-tips-to-driver message, and either a seekbar or a set of
 * tabs for picking the tip. bind attaches the rating-bar listeners, fills in the order details,
 * and then picks the tip input from what TipOptionsProvider returns for the cost and the
 * experiment group values. A rating change is reported through onTipChanged and asks the provider
 * again whether the tips container should show. getTipAmount reads the amount back from whichever
 * input is visible, but only while that container is shown.
 */
package ride.tips.holders

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import app.ui.ext.hide
import app.ui.ext.setBackgroundColorRes
import app.ui.ext.setVisible
import app.ui.ext.show
import app.layout.getContentView
import app.localization.getLocalizedString
import app.mapping.OrderTextFormatter
import app.order.ui2.OrderDetails
import app.orderdetails.TipOptionsProvider
import app.address.PaymentMethod2
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.otherblocks.AlnoLioCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DescriptionTextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.domain.models.growth.ExcludeNoTipsGroup
import ua.com.renritra.domain.models.growth.SplitTipsGroup
import ua.com.renritra.domain.models.growth.TipsAllForDriverGroup
import ua.com.renritra.domain.models.growth.TipsOverRatingGroup
import ua.com.renritra.domain.models.growth.TipsPreSelectedGroup
import ua.com.renritra.domain.models.growth.TipsSimplifyUxGroup
import ua.com.renritra.domain.models.growth.TipsValueOptionsGroup
import ua.com.renritra.domain.models.growth.TipsVsUahGroup
import ua.com.renritra.view.AmountSelectionListener
import ua.com.renritra.view.RatingView
import ua.com.renritra.view.TipsRadioView

/**
 * paymentsBehavior supplies both the tip options and the enabled check. Either callback may be
 * null, and a null callback is skipped through ?.invoke.
 */
class TipsViewHolder(
    itemView: View,
    private val paymentsBehavior: TipOptionsProvider,
    val onTipChanged: ((Int) -> Unit)?,
    val onTipsFocusChanged: ((Boolean) -> Unit)?
) : RecyclerView.ViewHolder(itemView) {

    private val ratingView: RatingView = itemView.findViewById(R.id.ratingBar)
    private val tripHeader: TextView = itemView.findViewById(R.id.tvHowWasTrip)
    private val descriptionView: DescriptionTextCellView = itemView.findViewById(R.id.dtView)
    private val alnoLio: AlnoLioCellBlock = itemView.findViewById(R.id.seekbarView)
    /**
     * These two are nullable, so a layout without the all-tips views still binds and the ?. calls
     * on them do nothing.
     */
    private val allTipsContainer: LinearLayout? = itemView.findViewById(R.id.llAllTipsGoesToDriver)
    private val allTipsText: TextView? = itemView.findViewById(R.id.tvAllTipsGoesToDriver)
    /**
     * Built in code rather than found in the layout. init mounts them as the left and main blocks
     * of the tmCards cell, and bindOrderDetails fills them.
     */
    val textCell: TextCellView = TextCellView(itemView.context)
    val iconCell: IconCellBlock = IconCellBlock(itemView.context)
    private val tipsRadioView: TipsRadioView = itemView.findViewById(R.id.tipsView)
    /**
     * Its visibility is set only in bindTipsRadio, and getTipAmount reads it to decide whether any
     * amount is returned.
     */
    private val tipsContainer: View = itemView.findViewById(R.id.tipsContainer)

    /**
     * Runs once per holder, so it holds only setup that does not depend on an order: text sizing,
     * the cell layout and the title string. Per-order text is set in bind.
     */
    init {
        descriptionView.makeLarge(R.dimen.min_dimen, R.dimen.body_text_size)
        itemView.findViewById<TripleModuleCellView>(R.id.tmCards).apply {
            setLeftBlock(iconCell)
            setMainBlock(textCell)
            getContentView().setBackgroundColorRes(R.color.uk_background)
            hideDivider()
        }
        descriptionView.setText(itemView.context.getLocalizedString(R.string.tips_title))
    }

    @Suppress("LongParameterList")
    fun bind(
        orderDetails: OrderDetails,
        lastRating: Int,
        tipsFeatureToggle: Boolean,
        toggleFlowForMeNurseTip: Int,
        excludeNoTipsGroup: ExcludeNoTipsGroup,
        splitTipsGroup: SplitTipsGroup,
        tipsOverRatingGroup: TipsOverRatingGroup,
        tipsAllForDriverGroup: TipsAllForDriverGroup,
        tipsVsUahGroup: TipsVsUahGroup,
        tipsPreSelectedGroup: TipsPreSelectedGroup,
        tipsValueOptionsGroup: TipsValueOptionsGroup,
        tipsSimplifyUxGroup: TipsSimplifyUxGroup
    ) {
        // The listeners are set again on every bind, so their lambdas capture this bind's order
        // and group values rather than those of an earlier bind.
        ratingView.setOnRatingChangedListener { _, rating ->
            onRatingChanged(this@TipsViewHolder,
                orderDetails,
                tipsFeatureToggle,
                splitTipsGroup,
                tipsOverRatingGroup,
                tipsPreSelectedGroup,
                tipsAllForDriverGroup,
                tipsVsUahGroup,
                tipsValueOptionsGroup,
                tipsSimplifyUxGroup,
                rating
            )
        }
        // Any touch on the rating bar reports focus as lost.
        ratingView.setOnViewTouchedListener {
            onTipsViewTouched(
                this@TipsViewHolder
            )
        }
        bindOrderDetails(orderDetails, lastRating, tipsAllForDriverGroup, tipsPreSelectedGroup)
        bindAlnoLio(
            orderDetails,
            toggleFlowForMeNurseTip,
            excludeNoTipsGroup,
            tipsVsUahGroup,
            tipsPreSelectedGroup,
            tipsValueOptionsGroup,
            tipsAllForDriverGroup,
            tipsSimplifyUxGroup
        )
    }

    private fun bindOrderDetails(
        orderDetails: OrderDetails,
        lastRating: Int,
        tipsAllForDriverGroup: TipsAllForDriverGroup,
        tipsPreSelectedGroup: TipsPreSelectedGroup
    ) {
        // The cost is truncated, not rounded. For example, a cost of 123.9 with symbol "₴"
        // produces "<tips_cost text>: 123 ₴".
        descriptionView.setDescription(itemView.context.getLocalizedString(
            R.string.tips_cost
        ) + ": " + orderDetails.cost.toInt() + " " + orderDetails.currencySymbol)
        // This must run before the setRating on the next line, because isZeroRatingPreselected
        // compares against the value the bar still holds from before this bind.
        onTipsFocusChanged?.invoke(isZeroRatingPreselected(lastRating, tipsPreSelectedGroup))
        ratingView.setRating(getRatingValue(lastRating, tipsPreSelectedGroup).toFloat())
        // With no payment method, the icon and label cells are hidden, so no earlier order's data
        // shows.
        iconCell.setVisible(orderDetails.paymentMethod != null)
        // Both cells take the same visibility, so the icon and the label are always shown or
        // hidden together.
        textCell.setVisible(orderDetails.paymentMethod != null)
        orderDetails.paymentMethod?.let { paymentMethod ->
            iconCell.setCellIconResource(
                OrderTextFormatter.paymentIcon(
                    paymentMethod.paymentType,
                    paymentMethod.cardType
                )
            )
            textCell.setText(
                OrderTextFormatter.paymentTitle(
                    itemView.context,
                    paymentMethod.paymentType,
                    paymentMethod.description
                )
            )
        }
        // DEFAULT, A and AA hide the message, and B, C and D each show their own string.
        when (tipsAllForDriverGroup) {
            TipsAllForDriverGroup.DEFAULT, TipsAllForDriverGroup.A, TipsAllForDriverGroup.AA -> allTipsContainer?.hide()
            TipsAllForDriverGroup.B -> showAllTipsMessage(R.string.all_tips_goes_to_your_driver_b)
            TipsAllForDriverGroup.C -> showAllTipsMessage(R.string.all_tips_goes_to_your_driver_c)
            TipsAllForDriverGroup.D -> showAllTipsMessage(R.string.all_tips_goes_to_your_driver_d)
        }
    }

    private fun bindAlnoLio(
        orderDetails: OrderDetails,
        toggleFlowForMeNurseTip: Int,
        excludeNoTipsGroup: ExcludeNoTipsGroup,
        tipsVsUahGroup: TipsVsUahGroup,
        tipsPreSelectedGroup: TipsPreSelectedGroup,
        tipsValueOptionsGroup: TipsValueOptionsGroup,
        tipsAllForDriverGroup: TipsAllForDriverGroup,
        tipsSimplifyUxGroup: TipsSimplifyUxGroup
    ) {
        // The provider turns the cost and the group values into either seekbar bounds or a list of
        // tab options. Which kind it returns decides which input is shown.
        val tipOptions = paymentsBehavior.getTipsAsTabs(
            orderDetails.cost,
            toggleFlowForMeNurseTip,
            excludeNoTipsGroup,
            tipsVsUahGroup,
            tipsPreSelectedGroup,
            tipsAllForDriverGroup,
            tipsValueOptionsGroup,
            tipsSimplifyUxGroup
        )
        // For any other kind of result, neither input's visibility is changed, so both keep
        // whatever an earlier bind set.
        when (tipOptions) {
            is TipOptionsProvider.TipOptions.SeekbarOptions -> {
                alnoLio.show()
                alnoLio.setCurrencySymbol(orderDetails.currencySymbol)
                // The seekbar's range comes straight from the provider's min and max. The tabs are
                // hidden, so getTipAmount falls through to alnoLio.price.
                alnoLio.setPriceRange(tipOptions.min, tipOptions.max)
                tipsRadioView.hide()
            }
            is TipOptionsProvider.TipOptions.TabsOptions -> {
                alnoLio.hide()
                // Preselection mode handed to the tips tabs
                val tipsPreSelectedMode =
                    if (excludeNoTipsGroup == ExcludeNoTipsGroup.B || tipsVsUahGroup == TipsVsUahGroup.A ||
                        tipsVsUahGroup == TipsVsUahGroup.AA ||
                        tipsVsUahGroup == TipsVsUahGroup.B ||
                        tipsVsUahGroup == TipsVsUahGroup.C ||
                        tipsVsUahGroup == TipsVsUahGroup.D ||
                        tipsPreSelectedGroup == TipsPreSelectedGroup.A ||
                        tipsPreSelectedGroup == TipsPreSelectedGroup.AA
                    ) {
                        -1
                    } else when (tipsPreSelectedGroup) {
                        // Only preselected groups B and C give a positive mode, 1 and 2
                        // respectively. For example, if excludeNoTips is not B, TipsVsUah is none
                        // of the listed values and the preselected group is C, the mode is 2.
                        TipsPreSelectedGroup.B -> 1
                        TipsPreSelectedGroup.C -> 2
                        else -> when (tipsAllForDriverGroup) {
                            // This is reached only when the preselected group is none of A, AA, B
                            // or C. Any listed all-for-driver, value-options or simplify-UX group
                            // still gives -1, and 0 comes out only when none of them matched.
                            TipsAllForDriverGroup.A, TipsAllForDriverGroup.AA,
                            TipsAllForDriverGroup.B, TipsAllForDriverGroup.C,
                            TipsAllForDriverGroup.D -> -1
                            else -> when (tipsValueOptionsGroup) {
                                TipsValueOptionsGroup.A, TipsValueOptionsGroup.AA,
                                TipsValueOptionsGroup.B, TipsValueOptionsGroup.C,
                                TipsValueOptionsGroup.D -> -1
                                else -> when (tipsSimplifyUxGroup) {
                                    TipsSimplifyUxGroup.A, TipsSimplifyUxGroup.AA,
                                    TipsSimplifyUxGroup.B -> -1
                                    else -> 0
                                }
                            }
                        }
                    }
                // The tabs receive the cost truncated to an Int, the same way the description
                // shows it.
                tipsRadioView.bind(
                    orderDetails.cost.toInt(),
                    tipOptions.list,
                    orderDetails.currencySymbol,
                    tipsVsUahGroup,
                    tipsPreSelectedMode
                )
                tipsRadioView.show()
            }
            else -> Unit
        }
    }

    /**
     * Sets the text before showing the container. If the layout lacks these views, both calls do
     * nothing.
     */
    private fun showAllTipsMessage(@StringRes messageRes: Int) {
        allTipsText?.setText(messageRes)
        allTipsContainer?.show()
    }

    /**
     * Called only from onRatingChanged, and only when the order has a payment method, so without
     * one tipsContainer keeps the visibility it had before. The rating arrives as tip and is
     * truncated before the check; for example, 4.7 becomes 4.
     */
    @Suppress("LongParameterList")
    private fun bindTipsRadio(
        tip: Float,
        paymentMethod: PaymentMethod2,
        tipsFeatureToggle: Boolean,
        splitTipsGroup: SplitTipsGroup,
        tipsOverRatingGroup: TipsOverRatingGroup,
        tipsPreSelectedGroup: TipsPreSelectedGroup,
        tipsAllForDriverGroup: TipsAllForDriverGroup,
        tipsVsUahGroup: TipsVsUahGroup,
        tipsValueOptionsGroup: TipsValueOptionsGroup,
        tipsSimplifyUxGroup: TipsSimplifyUxGroup
    ) {
        tipsContainer.setVisible(
            paymentsBehavior.isTipsEnabled(
                tip.toInt(),
                paymentMethod.paymentType,
                paymentMethod.paymentId,
                tipsFeatureToggle,
                splitTipsGroup,
                tipsOverRatingGroup,
                tipsPreSelectedGroup,
                tipsAllForDriverGroup,
                tipsVsUahGroup,
                tipsValueOptionsGroup,
                tipsSimplifyUxGroup
            )
        )
    }

    /**
     * Returns 0 unless tipsContainer is visible, so a tip picked while tips were disabled for the
     * rating is never reported. The radio view is checked before the seekbar. bindAlnoLio
     * shows at most one of them, and neither is shown when the options are of another kind.
     */
    fun getTipAmount() =
        if (tipsContainer.visibility == View.VISIBLE) {
            when {
                // The tabs win if both inputs are visible, though bindAlnoLio never leaves both
                // shown.
                tipsRadioView.visibility == View.VISIBLE -> tipsRadioView.amount
                alnoLio.visibility == View.VISIBLE -> alnoLio.price
                else -> 0
            }
        } else 0

    /**
     * Only a stored rating of 0 with preselected group B or C is replaced, by 5. Every other case
     * returns the rating unchanged: 3 gives 3f, and 0 with group A gives 0f.
     */
    private fun getRatingValue(rating: Int, tipsPreSelected: TipsPreSelectedGroup) =
        if (rating == 0) {
            when (tipsPreSelected) {
                TipsPreSelectedGroup.B, TipsPreSelectedGroup.C -> 5f
                else -> rating.toFloat()
            }
        } else {
            rating.toFloat()
        }

    /**
     * This is true only for a zero rating in group B or C when the bar still shows 0. For example,
     * with lastRating 0 and group B, it returns true if the bar reads 0 and false if an earlier
     * bind left it at 5.
     */
    private fun isZeroRatingPreselected(rating: Int, tipsPreSelected: TipsPreSelectedGroup) =
        rating == ratingView.getRating().toInt() && rating == 0 &&
            (tipsPreSelected == TipsPreSelectedGroup.B || tipsPreSelected == TipsPreSelectedGroup.C)

    /**
     * The callback goes to the tabs only; the seekbar gets no listener here.
     */
    fun setTipsCallback(callback: AmountSelectionListener) {
        tipsRadioView.setCallback(callback)
    }

    /**
     * The listener bodies live here and take the holder as an explicit argument. As companion code
     * of the same class, they can still call its private members such as bindTipsRadio.
     */
    companion object {

        @Suppress("LongParameterList")
        private fun onRatingChanged(
            holder: TipsViewHolder,
            orderDetails: OrderDetails,
            tipsFeatureToggle: Boolean,
            splitTipsGroup: SplitTipsGroup,
            tipsOverRatingGroup: TipsOverRatingGroup,
            tipsPreSelectedGroup: TipsPreSelectedGroup,
            tipsAllForDriverGroup: TipsAllForDriverGroup,
            tipsVsUahGroup: TipsVsUahGroup,
            tipsValueOptionsGroup: TipsValueOptionsGroup,
            tipsSimplifyUxGroup: TipsSimplifyUxGroup,
            rating: Float
        ) {
            // onTipChanged receives the truncated rating first, and then the container visibility
            // is recomputed. For example, a rating of 4.0 invokes onTipChanged(4) and then
            // isTipsEnabled with a tip of 4.
            holder.onTipChanged?.invoke(rating.toInt())
            orderDetails.paymentMethod?.let {
                holder.bindTipsRadio(
                    rating,
                    it,
                    tipsFeatureToggle,
                    splitTipsGroup,
                    tipsOverRatingGroup,
                    tipsPreSelectedGroup,
                    tipsAllForDriverGroup,
                    tipsVsUahGroup,
                    tipsValueOptionsGroup,
                    tipsSimplifyUxGroup
                )
            }
        }

        /**
         * This only ever reports false. The only place that can report true is bindOrderDetails,
         * when a zero rating is preselected.
         */
        private fun onTipsViewTouched(holder: TipsViewHolder) {
            holder.onTipsFocusChanged?.invoke(false)
        }
    }
}
