/*
 * Bottom sheet that lets the user pick an order price within a min–max range and save it as an
 * offset from the minimum. showDarkBackground fills the picker from the data provider's
 * pendingCount, sets the save action and subscribes to two flows: activeFlow turns editing on or
 * off, and locationFlow delivers costs to onPriceLoaded. onPriceLoaded stores minPrice as the
 * baseline, marks the price as loaded, and updates the range, the labels and the high-demand hint,
 * which depend on surcharge. saveOrderPrice does nothing until a price has loaded.
 */
package alnolio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.transition.TransitionManager

import app.delivery2.DeliveryUIOrderCost
import app.localization.getLocalizedString
import app.order.interactor.TrackingViewModel
import app.resources.R
import app.ui.ext.hide
import app.ui.ext.setVisible
import app.ui.ext.show

import uj.BaseBottomSheet

import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.MainButtonWithDescriptionCellView
import ua.com.renritra.base.uicomponents.views.modulecell.otherblocks.AlnoLioCellBlockB

internal class OrderAlnoLioViewHolder(
    view: View,
    private val interactor: TrackingViewModel
) : BaseBottomSheet(view) {

    /**
     * These four views are lateinit and assigned in bindViews, so reading any of them before
     * bindViews runs throws UninitializedPropertyAccessException.
     */
    private lateinit var btSaveOrderPrice: MainButtonWithDescriptionCellView
    private lateinit var ppOrderCostPickerSheet: AlnoLioCellBlockB
    private lateinit var vwHighDemandHint: View
    private lateinit var tvDiscountInfo: TextView

    private var orderPrice: DeliveryUIOrderCost? = null
    /**
     * Baseline for saveOrderPrice, set to minPrice on each load so the saved value is an offset
     * from it; it stays 0 until the first load.
     */
    private var currentPrice: Int = 0
    /**
     * Stays false until locationFlow emits, so activeFlow going inactive before any price arrives
     * keeps editing disabled and saving ignored.
     */
    private var priceLoaded = false

    /**
     * updateHighDemandHint posts this with a delay and removes it before every repost, so only the
     * latest surcharge state can reveal the hint; beginDelayedTransition animates the change.
     */
    private val showHighDemandHint = Runnable {
        TransitionManager.beginDelayedTransition(getPanelContent())
        vwHighDemandHint.show()
    }

    override fun createContent(container: ViewGroup, inflater: LayoutInflater): View {
        return inflater.inflate(
            R.layout.bottom_sheet_price_picker,
            container, false)
    }

    /**
     * Handles each locationFlow emission after the first. For example, minPrice 100, maxPrice 300
     * and price 150 leave the picker at 150 in range 100..300, with currentPrice 100.
     */
    private fun onPriceLoaded(orderCost: DeliveryUIOrderCost) {
        enableEditing()

        priceLoaded = true
        orderPrice = orderCost
        currentPrice = orderCost.cost.minPrice
        with(ppOrderCostPickerSheet) {
            setPriceRange(orderCost.cost.minPrice, orderCost.cost.maxPrice)
            price = orderCost.price
        }

        updateAlnoLio(orderCost)
        tvDiscountInfo.setVisible(hasDiscount(orderCost))
    }

    private fun hasDiscount(orderCost: DeliveryUIOrderCost): Boolean =
        orderCost.discount != null

    /**
     * Chooses the top margin and the three chance labels by surcharge, using the high-demand dimen
     * and strings when there is a surcharge and the normal ones otherwise; each call assigns new
     * LinearLayout params with MATCH_PARENT width and only a top margin.
     */
    private fun updateAlnoLio(orderCost: DeliveryUIOrderCost) {
        val orderAlnoLio = ppOrderCostPickerSheet

        updateHighDemandHint(orderCost)

        if (orderCost.hasSurcharge()) {
            with(orderAlnoLio) {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, resources.getDimension(R.dimen.price_picker_top_margin_high_demand).toInt(), 0, 0)
                }
                setChanceFindingCarText(context.getLocalizedString(R.string.high_demand_chance_finding_car))
                setLowChanceText(context.getLocalizedString(R.string.high_demand_low_chance))
                setHighChanceText(context.getLocalizedString(R.string.high_demand_high_chance))
            }
        } else {
            with(orderAlnoLio) {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, resources.getDimension(R.dimen.price_picker_top_margin).toInt(), 0, 0)
                }
                setChanceFindingCarText(context.getLocalizedString(R.string.chance_finding_car))
                setLowChanceText(context.getLocalizedString(R.string.low_chance))
                setHighChanceText(context.getLocalizedString(R.string.high_chance))
            }
        }
    }

    /**
     * Cancelling first means that if the state switches from surcharge to none within 350 ms, the
     * hint is hidden and the old runnable cannot show it again.
     */
    private fun updateHighDemandHint(orderCost: DeliveryUIOrderCost) {
        getPanelContent().removeCallbacks(showHighDemandHint)
        if (orderCost.hasSurcharge()) {
            getPanelContent().postDelayed(showHighDemandHint, 350L)
        } else {
            vwHighDemandHint.hide()
        }
    }

    /**
     * Enables editing only when the flow is inactive and a price has loaded. An active flow
     * disables it, and so does an inactive flow before any price: false with priceLoaded false
     * leaves editing disabled.
     */
    private fun onPriceLoadStateChanged(isFlowActive: Boolean) {
        if (!isFlowActive && priceLoaded) {
            enableEditing()
        } else {
            disableEditing()
        }
    }

    /**
     * enableEditing and disableEditing mirror each other across picker controls, picker
     * onStart/onStop, and the button's loading state and enabled flag.
     */
    private fun enableEditing() {
        ppOrderCostPickerSheet.enableControls()
        ppOrderCostPickerSheet.onStart()
        btSaveOrderPrice.hideLoading()
        btSaveOrderPrice.isEnabled = true
    }

    private fun disableEditing() {
        ppOrderCostPickerSheet.disableControls()
        ppOrderCostPickerSheet.onStop()
        btSaveOrderPrice.showLoading()
        btSaveOrderPrice.isEnabled = false
    }

    /**
     * The button starts in its loading state and stays busy until enableEditing runs, which only
     * happens once a price has loaded; the secondary style applies when the data provider is
     * enabled.
     */
    override fun bindViews(view: View) {
        super.bindViews(view)
        btSaveOrderPrice = view.findViewById(R.id.btSaveOrderPrice)
        ppOrderCostPickerSheet = view.findViewById(R.id.ppOrderCostPickerSheet)
        vwHighDemandHint = view.findViewById(R.id.vwHighDemandHint)
        tvDiscountInfo = view.findViewById(R.id.tvDiscountInfo)
        if (interactor.dataProvider().isEnabled) {
            btSaveOrderPrice.setStyle(MainButtonWithDescriptionCellView.Style.secondary())
        }
        btSaveOrderPrice.text = btSaveOrderPrice.context.getLocalizedString(R.string.order_price_save)
        btSaveOrderPrice.showLoading()
    }

    /**
     * The picker starts from pendingCount with controls disabled, and the currency symbol falls
     * back to an empty string when location or cost is null.
     */
    override fun showDarkBackground() {
        super.showDarkBackground()
        val orderAlnoLio = ppOrderCostPickerSheet
        val dfCurrencySymbol = interactor.dataProvider().location?.cost?.symbol ?: ""
        with(orderAlnoLio) {
            currencySymbol = dfCurrencySymbol
            refreshPriceText(interactor.dataProvider().pendingCount)
            disableControls()
            price = interactor.dataProvider().pendingCount
        }
        btSaveOrderPrice.setClickListener { saveOrderPrice() }

        subscribeToPriceUpdates()
    }

    /**
     * Subscriptions are registered through registerItem so their lifetime follows the sheet's
     * disposables.
     */
    private fun subscribeToPriceUpdates() {
        interactor.dataProvider()
                .activeFlow
                .subscribe(this::onPriceLoadStateChanged)
                .registerItem()
        // the current value is skipped, only later price updates are handled
        interactor.dataProvider()
                .locationFlow
                .skip(1)
                .subscribe(this::onPriceLoaded)
                .registerItem()
    }

    /**
     * For example, with the picker at 150 and currentPrice 100, this passes 50 to setCount and
     * then collapses the sheet.
     */
    private fun saveOrderPrice() {
        if (priceLoaded) {
            // the chosen price is passed on as the difference to the minimum price
            val priceChange = ppOrderCostPickerSheet.price - currentPrice
            interactor.dataProvider().setCount(priceChange)
            collapse()
        }
    }
}
