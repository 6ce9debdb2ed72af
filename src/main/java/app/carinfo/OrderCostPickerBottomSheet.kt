/*
 * Shows a bottom sheet where the user picks an order price on a price sheet and saves it.
 * bindViews binds the views, applies the group settings and asks the view model to load prices for
 * the current order cost. showDarkBackground fills the sheet with a stored price, keeps its
 * controls disabled, sets the save button's click listener and subscribes to the interactor's
 * loading and price streams. Each loaded cost sets the range, discount, hint and texts, and
 * loading changes turn the controls and save button on or off. submitPrice passes the picked price
 * to the view model, stores its offset from the low bound as the base price and collapses the
 * sheet.
 */
package app.carinfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.transition.TransitionManager
import app.address.OrderCost
import ua.evrivel.base.BaseActivity
import uj.BaseKodeinBottomSheet
import app.interactor.OrderFlowInteractor
import app.localization.getLocalizedString
import app.ui.ext.hide
import app.ui.ext.setVisible
import app.ui.ext.show
import route.model.BasicGroupType
import route.model.GroupType
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.MainButtonWithDescriptionCellView
import ua.com.renritra.base.uicomponents.views.modulecell.otherblocks.AlnoLioCellBlockB
import ua.com.renritra.screen.flow.createorder.screen.OrderFlowCostPickerViewModel

class OrderCostPickerBottomSheet(
    activity: BaseActivity,
    view: View,
    private val interactor: OrderFlowInteractor,
    private val sliderPriceWithPromoGroup: BasicGroupType = BasicGroupType.DEFAULT,
    private val sliderHotkeyGroup: GroupType = GroupType.DEFAULT
) : BaseKodeinBottomSheet<OrderFlowCostPickerViewModel>(activity, view) {

    private lateinit var saveOrderPriceButton: MainButtonWithDescriptionCellView
    private lateinit var alnoLioSheet: AlnoLioCellBlockB
    private lateinit var highDemandHint: View
    private lateinit var discountInfoView: TextView

    /**
     * Low bound of the last loaded cost, taken as an Int; submitPrice subtracts it from the picked
     * price to get the offset it stores.
     */
    private var basePrice: Int = 0
    /**
     * Set only in onPriceLoaded and never cleared here. It blocks submitPrice, and it decides
     * whether the end of loading re-enables the controls.
     */
    private var priceLoaded: Boolean = false
    private var orderPrice: OrderCost? = null

    /**
     * Kept in a field so that updateHighDemandHint can cancel this same instance with
     * removeCallbacks before it posts it again.
     */
    private val showHighDemandHint = Runnable {
        TransitionManager.beginDelayedTransition(getPanelContent())
        highDemandHint.show()
    }

    private fun enableSaveButton() {
        alnoLioSheet.enableControls()
        alnoLioSheet.onStart()

        saveOrderPriceButton.hideLoading()
        saveOrderPriceButton.isEnabled = true
    }

    /**
     * Returns true when the cost has its own discount. Otherwise it looks for the estimate whose
     * product type matches the selected one, ignoring case, and checks that estimate's discount.
     * It returns false when the options or the estimates are missing.
     */
    private fun OrderCost.hasDiscount(): Boolean {
        val productEstimates = productEstimates
        val orderOptions = interactor.dataProvider().getOrderOptions()

        if (discount != null) return true
        if (orderOptions == null || productEstimates == null) return false

        // Falls back to the discount of the estimate for the selected product
        val discountFromProduct = productEstimates.firstOrNull {
            it.productType.equals(orderOptions.productType, true)
        }?.discount

        return discountFromProduct != null
    }

    private fun onPriceLoadStateChanged(loading: Boolean) {
        // Finished loading re-enables only after a first price has arrived; loading, or no price
        // yet, keeps the save button disabled and loading.
        if (!loading && priceLoaded) {
            enableSaveButton()
        } else {
            disableSaveButton()
        }
    }

    private fun onPriceLoaded(orderCost: OrderCost) {

        enableSaveButton()

        priceLoaded = true
        orderPrice = orderCost

        basePrice = orderCost.costLow.toInt()

        alnoLioSheet.setDiscount(orderCost.discount)
        alnoLioSheet.setPriceRange(orderCost.costLow.toInt(), orderCost.costHigh.toInt())
        // The sheet starts at the total cost, not the low bound: with a low bound of 100 and a
        // total of 120, it shows 120 in a range that starts at 100.
        alnoLioSheet.price = orderCost.totalCost().toInt()
        updateChanceTexts(orderCost)

        // Group B never shows the discount info, just as in bindViews.
        val hasDiscount = orderCost.hasDiscount() && sliderPriceWithPromoGroup != BasicGroupType.B

        discountInfoView.setVisible(hasDiscount)
    }

    private fun submitPrice() {
        // Clicks made before the first price arrives do nothing.
        if (!priceLoaded) return

        // Offset from the low bound, e.g. a low bound of 100 and a picked price of 130 give 30,
        // which is saved as the base price.
        val price = alnoLioSheet.price - basePrice
        // Difference from the provider's current total cost, with 0 used when there is none, e.g.
        // a total of 120 and a picked price of 130 give 10.
        val totalPrice = alnoLioSheet.price -
            (interactor.dataProvider().getOrderCost()?.totalCost()?.toInt() ?: 0)

        viewModel.updateOrderPrice(
            sliderPriceWithPromoGroup,
            sliderHotkeyGroup,
            orderPrice,
            totalPrice,
            alnoLioSheet.isTouching(),
            alnoLioSheet.isDiscountSelected()
        )

        interactor.dataProvider().setBasePrice(price)

        collapse()
    }

    private fun disableSaveButton() {
        alnoLioSheet.disableControls()
        alnoLioSheet.onStop()

        saveOrderPriceButton.showLoading()
        saveOrderPriceButton.isEnabled = false
    }

    /**
     * The loading stream drives the controls' state, and both subscriptions are passed to
     * registerItem.
     */
    private fun subscribeToInteractor() {
        (
            interactor.dataProvider()
                .orderPriceLoadingObservable()
                .subscribe(this::onPriceLoadStateChanged)
        ).registerItem()

        (
            interactor.dataProvider()
                .orderPriceObservable()
                .skip(1)
                .subscribe(this::onPriceLoaded)
        ).registerItem()
    }

    private fun updateChanceTexts(orderCost: OrderCost) {
        alnoLioSheet.run {
            updateHighDemandHint(orderCost)

            // With an adjustment, the sheet gets a base_dimen top margin and the chance-of-finding
            // texts; without one, it gets a medium_dimen margin and the speed texts.
            if (orderCost.hasAdjustment()) {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(
                        0,
                        resources.getDimension(R.dimen.base_dimen).toInt(),
                        0,
                        0
                    )
                }
                setChanceFindingCarText(getContext().getLocalizedString(R.string.chance_of_finding_a_car))
                setLowChanceText(getContext().getLocalizedString(R.string.low_chance))
                setHighChanceText(getContext().getLocalizedString(R.string.high_chance))
            } else {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(
                        0,
                        resources.getDimension(R.dimen.medium_dimen).toInt(),
                        0,
                        0
                    )
                }
                setChanceFindingCarText(getContext().getLocalizedString(R.string.car_finding_speed))
                setLowChanceText(getContext().getLocalizedString(R.string.common_speed))
                setHighChanceText(getContext().getLocalizedString(R.string.high_speed))
            }
        }
    }

    private fun updateHighDemandHint(orderCost: OrderCost) {
        // Cancels any show still pending first, so repeated updates never queue more than one; an
        // adjusted cost shows the hint after 250 ms.
        getPanelContent().removeCallbacks(showHighDemandHint)
        if (orderCost.hasAdjustment()) {
            getPanelContent().postDelayed(
                showHighDemandHint,
                250
            )
        } else {
            // Hiding is immediate; any still-pending delayed show was removed above.
            highDemandHint.hide()
        }
    }

    override fun bindViews(view: View) {
        super.bindViews(view)

        saveOrderPriceButton = view.findViewById(R.id.btSaveOrderPrice)
        alnoLioSheet = view.findViewById(R.id.ppOrderCostPickerSheet)
        highDemandHint = view.findViewById(R.id.vwHighDemandHint)
        discountInfoView = view.findViewById(R.id.tvDiscountInfo)
        // The discount info is visible unless the group is B; onPriceLoaded later narrows this to
        // costs with a discount.
        discountInfoView.setVisible(sliderPriceWithPromoGroup != BasicGroupType.B)
        alnoLioSheet.setSliderPriceWithPromoGroup(sliderPriceWithPromoGroup)
        alnoLioSheet.setSliderHotkeyGroup(sliderHotkeyGroup)

        if (interactor.dataProvider().isHighDemand()) {
            saveOrderPriceButton.setStyle(MainButtonWithDescriptionCellView.Style.highDemand())
        }

        saveOrderPriceButton.setText(saveOrderPriceButton.context.getLocalizedString(R.string.common_save))
        // The save button shows loading until the loading stream reports that a price has been
        // loaded.
        saveOrderPriceButton.showLoading()

        viewModel.loadPrices(
            sliderPriceWithPromoGroup,
            sliderHotkeyGroup,
            interactor.dataProvider().getOrderCost()
        )
    }

    override fun showDarkBackground() {
        super.showDarkBackground()

        alnoLioSheet.run {
            val currencySymbol = interactor.dataProvider().getOrderCost()?.currencySymbol ?: ""
            this.currencySymbol = currencySymbol
            // Low bound plus the stored offset, e.g. 100 + 30 = 130; a missing cost counts as a
            // low bound of 0.
            val savedPrice = (interactor.dataProvider().getOrderCost()?.costLow?.toInt() ?: 0) + interactor.dataProvider().getBasePrice()
            refreshPriceText(savedPrice)
            // Controls stay disabled until a price loads; the low bound plus the stored base price
            // is shown meanwhile.
            disableControls()
            price = savedPrice
        }

        saveOrderPriceButton.setClickListener { submitPrice() }

        // Subscribing after the stored price is set lets later loaded prices replace it.
        subscribeToInteractor()
    }

    override fun provideViewModelClass(): Class<OrderFlowCostPickerViewModel> =
        OrderFlowCostPickerViewModel::class.java

    override fun createContent(container: ViewGroup, inflater: LayoutInflater): View =
        inflater.inflate(R.layout.bottom_sheet_price_picker, container, false)
}
