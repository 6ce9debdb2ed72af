/*
 * Runs a bottom sheet where the user raises the order price above the lowest fare, then stores the
 * difference as an extra cost. On open it shows the current price in a disabled, shimmering picker
 * and subscribes to two price streams. The loading stream switches the sheet between loading and
 * interactive states. The price stream sets the picker range, the base cost and the high-demand
 * and discount hints. The save button only submits once a price has arrived, and saving sends
 * picker price minus base cost to the data provider and closes the sheet.
 */
package ua.com.renritra.screen.flow.createorder.screen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.transition.TransitionManager
import java.util.Locale
import ua.com.renritra.R
import ua.com.renritra.flowcore.base.interactors.OrderPriceInteractor
import ua.com.renritra.models.UICarClass
import ua.com.renritra.models.UIOrderCost
import ua.com.renritra.models.UIProductFare
import ua.com.renritra.uicomponents.util.view.gone
import ua.com.renritra.uicomponents.util.view.setVisibility
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.MainButtonWithDescriptionCellView
import ua.com.renritra.uicomponents.views.modulecell.otherblocks.AlnoLioCellBlock
import ua.com.renritra.util.getStringL

class OrderFlowCostPickerHelper(
    view: View,
    private val interactor: OrderPriceInteractor
) : BaseBottomSheetHelper(view) {

    /**
     * Becomes true on the first price handled by onPriceLoaded and stays true. Until then
     * submitting is ignored and the sheet stays in its loading state.
     */
    private var priceLoaded = false
    /**
     * Lowest cost from the last loaded price, used as the zero point for the extra cost.
     */
    private var baseCost = 0

    private lateinit var saveOrderPriceButton: MainButtonWithDescriptionCellView
    private lateinit var orderCostPickerSheet: AlnoLioCellBlock
    private lateinit var highDemandHint: View
    private lateinit var discountInfo: TextView

    /**
     * Kept as one Runnable instance so onPriceLoaded can cancel a pending post before posting it
     * again. The delayed transition animates the hint appearing.
     */
    private val showHighDemandHint = Runnable {
        TransitionManager.beginDelayedTransition(panelContent)
        highDemandHint.visible()
    }

    override fun bindView(view: View) {
        super.bindView(view)
        with(view) {
            saveOrderPriceButton = findViewById(R.id.btSaveOrderPrice)
            orderCostPickerSheet = findViewById(R.id.ppOrderCostPickerSheet)
            highDemandHint = findViewById(R.id.vwHighDemandHint)
            discountInfo = findViewById(R.id.tvDiscountInfo)
            with(saveOrderPriceButton) {
                if (interactor.dataProvider().isCorporate)
                    style = MainButtonWithDescriptionCellView.Style.CORPORATE
                text = context.getStringL(R.string.common_save)
                // The button shimmers from binding until a price load finishes and resetState
                // stops it.
                startShimmering()
            }
        }
    }

    override fun generateView(container: ViewGroup, inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.bottom_sheet_price_picker, container, false)
    }

    override fun onOpen() {
        super.onOpen()
        with(orderCostPickerSheet) {
            setCurrencySymbol(interactor.dataProvider().countryInfo.symbol)
            showPrice(interactor.dataProvider().price)
            // The picker stays disabled with the provider's current price until a loaded price
            // enables it through resetState.
            disable()
            setPrice(interactor.dataProvider().price)
        }
        saveOrderPriceButton.clickListener = View.OnClickListener { submitExtraCost() }
        // Subscriptions go through addToSubscriptions.
        subscribeToPriceUpdates()
    }

    private fun onPriceLoadStateChanged(state: Boolean) {
        when {
            // Any loading state keeps the sheet locked. A finished load also keeps it locked until
            // a price has arrived, so after a false signal with priceLoaded false the sheet still
            // shimmers.
            state || !priceLoaded -> showLoadingState()
            else -> resetState()
        }
    }

    private fun showLoadingState() {
        with(orderCostPickerSheet) { disable(); startShimmering() }
        with(saveOrderPriceButton) { startShimmering(); isEnabled = false }
    }

    private fun resetState() {
        with(orderCostPickerSheet) { enable(); stopShimmering() }
        with(saveOrderPriceButton) { stopShimmering(); isEnabled = true }
    }

    private fun onPriceLoaded(cost: UIOrderCost) {
        resetState()
        priceLoaded = true
        // Fractional costs are truncated by toInt. With costLow 100.9 the base is 100.
        baseCost = cost.costLow.toInt()
        val userExtraCost = cost.userExtraCost
        val coefExtraCost = cost.coefExtraCost
        with(orderCostPickerSheet) {
            setRange(cost.costLow.toInt(), cost.costHigh.toInt())
            setPrice(cost.cost.toInt())
        }

        // Drops any hint post from an earlier price, so a quick run of prices with multiplier
        // above 1 shows the hint once. A later price at multiplier 1 or below hides it without a
        // late reveal.
        panelContent.removeCallbacks(showHighDemandHint)
        if (cost.multiplier > 1) {
            with(panelContent) {
                postDelayed(showHighDemandHint, 250)
            }
        } else highDemandHint.gone()
        discountInfo.setVisibility(hasDiscountFor(cost))
    }

    private fun subscribeToPriceUpdates() {
        addToSubscriptions(
            interactor.dataProvider().orderPriceLoadingObservable()
                    .subscribe { state -> onPriceLoadStateChanged(state) }
        )
        addToSubscriptions(
            interactor.dataProvider().orderPriceObservable()
                    .skip(1)
                    .subscribe { price -> onPriceLoaded(price) }
        )
    }

    /**
     * A discount on the whole cost is enough. Otherwise the product estimate whose type matches
     * the selected car class, compared ignoring case, must carry a discount. A missing car class,
     * a missing estimate list or no match gives false.
     */
    private fun hasDiscountFor(uiOrderCost: UIOrderCost): Boolean {
        val productEstimates: List<UIProductFare>? = uiOrderCost.productEstimates
        val selectedCarType: UICarClass? = interactor.dataProvider().selectedCarType

        return when {
            uiOrderCost.discount != null -> true
            selectedCarType == null || productEstimates == null -> false
            else -> {
                productEstimates.firstOrNull {
                    it.productType.lowercase(Locale.getDefault()) == selectedCarType.carClassType.lowercase(Locale.getDefault())
                }?.discount != null
            }
        }
    }

    private fun submitExtraCost() {
        if (!priceLoaded) return
        // With base 100 and picker price 130 the extra cost sent is 30. Leaving the picker at the
        // base sends 0.
        val extraCost = orderCostPickerSheet.price - baseCost
        interactor.dataProvider().setExtraCost(extraCost)
        close()
    }
}
