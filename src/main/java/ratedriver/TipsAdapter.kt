/*
 * Shows the rate-driver rows, using each RateDriverItem's ordinal as its view type, which
 * onCreateViewHolder maps back through values(). The tips holder is created with lambdas that read
 * tipAmountListener and toggleListener when an event fires, so listeners set after creation still
 * get events. The adapter keeps the tips holder and the rating view as rows are made and bound, so
 * getTipsAmount and ratingView only give the tips row's values after that.
 */
package ratedriver

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.order.ui2.OrderDetails
import app.orderdetails.TipOptionsProvider
import ride.tips.holders.DriverViewHolder
import ride.tips.holders.TipsViewHolder
import ride.tips.holders.OrderDetailsViewHolderFactory.createDriverHolder
import ride.tips.holders.OrderDetailsViewHolderFactory.createTipsHolder
import ua.com.renritra.domain.models.growth.ExcludeNoTipsGroup
import ua.com.renritra.domain.models.growth.SplitTipsGroup
import ua.com.renritra.domain.models.growth.TipsAllForDriverGroup
import ua.com.renritra.domain.models.growth.TipsOverRatingGroup
import ua.com.renritra.domain.models.growth.TipsPreSelectedGroup
import ua.com.renritra.domain.models.growth.TipsSimplifyUxGroup
import ua.com.renritra.domain.models.growth.TipsValueOptionsGroup
import ua.com.renritra.domain.models.growth.TipsVsUahGroup
import ua.com.renritra.screen.ratedriver.RateDriverItem
import ua.com.renritra.R
import ua.com.renritra.view.AmountSelectionListener
import ua.com.renritra.view.RatingView

/**
 * The top of the rating screen as RateDriverItem rows: the driver's header and the rating with its
 * tips (the ride.tips holders). The tips row reports rating changes to the tip amount listener,
 * the focus of the tips to the toggle listener and the amount picked to amountListener.
 */
class TipsAdapter(
    private val initialRating: Int,
    private val order: OrderDetails,
    private val tipsBehavior: TipOptionsProvider,
    private val baseConfig: Int,
    private val excludeNoTipsGroup: ExcludeNoTipsGroup,
    private val splitTipsGroup: SplitTipsGroup,
    private val tipsOverRatingGroup: TipsOverRatingGroup,
    private val tipsAllForDriverGroup: TipsAllForDriverGroup,
    private val tipsVsUahGroup: TipsVsUahGroup,
    private val tipsPreSelectedGroup: TipsPreSelectedGroup,
    private val tipsValueOptionsGroup: TipsValueOptionsGroup,
    private val tipsSimplifyUxGroup: TipsSimplifyUxGroup,
    private val amountListener: AmountSelectionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced as a whole by updateItems; each entry is one row.
     */
    private val items = mutableListOf<RateDriverItem>()
    /**
     * Null until set; events that fire before then are dropped, because the holder's lambdas check
     * for null at call time.
     */
    private var tipAmountListener: ((Int) -> Unit)? = null
    private var toggleListener: ((Boolean) -> Unit)? = null
    /**
     * The tips holder bound most recently; getTipsAmount reads from it.
     */
    private var tipsHolder: TipsViewHolder? = null

    /** The rating row's stars (R.id.ratingBar), set as the row is made, before its first bind reports a tip. */
    lateinit var ratingView: RatingView
        private set
    private var tipsEnabled = false
    /** The city the tip options are picked for; -1 until it is known. */
    private var selectedIndex = -1

    fun setTipAmountListener(listener: (Int) -> Unit) {
        tipAmountListener = listener
    }

    fun setToggleListener(listener: (Boolean) -> Unit) {
        toggleListener = listener
    }

    fun setTipsEnabled(enabled: Boolean) {
        tipsEnabled = enabled
        // Rebinds every row, so the tips holder receives the new flag on its next bind.
        notifyDataSetChanged()
    }

    /**
     * Only stored for getSelectedOption; setting it rebinds nothing.
     */
    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    fun getSelectedOption(): Int = selectedIndex

    /** 0 until the tips row is bound. */
    fun getTipsAmount(): Int = tipsHolder?.getTipAmount() ?: 0

    fun updateItems(newItems: List<RateDriverItem>) {
        items.clear()
        // The caller's items are copied into this adapter's own list, and all rows are then
        // redrawn.
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * onCreateViewHolder turns this ordinal back into the enum with values()[viewType], so both
     * must use the same enum order.
     */
    override fun getItemViewType(position: Int): Int = items[position].ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (RateDriverItem.values()[viewType]) {
            RateDriverItem.DRIVER_HEADER -> createDriverHolder(parent, null)
            RateDriverItem.RATING_TIPS -> createTipsHolder(parent, tipsOverRatingGroup, tipsBehavior,
                { tipAmountListener?.invoke(it) }, { toggleListener?.invoke(it) }).also {
                    it.setTipsCallback(amountListener)
                    ratingView = it.itemView.findViewById(R.id.ratingBar)
                }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DriverViewHolder -> holder.bind(order.driver, order.vehicle, order.carClassType, position)
            is TipsViewHolder -> {
                // Each bind passes the fixed initial rating, the current tipsEnabled flag and the
                // constructor's group objects.
                holder.bind(order, initialRating, tipsEnabled, baseConfig, excludeNoTipsGroup, splitTipsGroup,
                    tipsOverRatingGroup, tipsAllForDriverGroup, tipsVsUahGroup, tipsPreSelectedGroup,
                    tipsValueOptionsGroup, tipsSimplifyUxGroup)
                // Kept after each bind, so getTipsAmount reads whichever tips holder was bound
                // last.
                tipsHolder = holder
            }
        }
    }
}
