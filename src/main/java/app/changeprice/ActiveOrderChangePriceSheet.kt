/*
 * Shows a bottom sheet where the user picks a new price for an active order and sends it through
 * the view model. bindViews puts the save button in a disabled, loading state. showDarkBackground
 * then seeds the picker with priceStart, locks its controls, attaches the save handler and
 * requests the allowed cost. A loaded cost unlocks the picker, sets its range and price and may
 * reveal a high-demand hint. Saving sends the picker's value to the view model, reports progress
 * and errors through PriceChangeListener, and collapses the sheet on success or failure; every
 * subscription is handed to registerItem.
 */
package app.changeprice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.transition.TransitionManager
import ua.evrivel.base.BaseActivity
import uj.BaseKodeinBottomSheet
import app.localization.getLocalizedString
import mathutils.MathUtils
import ua.com.renritra.domain.models.order.active.ActiveOrderCost
import resources.R
import app.rx.schedulers.ioToMainCompletable
import app.rx.schedulers.ioToMainSingle
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.MainButtonWithDescriptionCellView
import ua.com.renritra.base.uicomponents.views.modulecell.otherblocks.AlnoLioCellBlock
import ua.com.renritra.screen.activeorderchangeprice.ActiveOrderChangePriceViewModel
import app.ui.ext.hide
import app.ui.ext.setVisible
import app.ui.ext.show

class ActiveOrderChangePriceSheet(
    activity: BaseActivity,
    view: View,
    private val priceChangeListener: PriceChangeListener,
    private val priceStart: Int,
    private val orderUid: String,   private val highlightSaveButton: Boolean,
    private val  currencySymbol: String,
) : BaseKodeinBottomSheet<ActiveOrderChangePriceViewModel>(activity, view) {

    private lateinit var saveButton: MainButtonWithDescriptionCellView
    private lateinit var priceCostPicker: AlnoLioCellBlock
    private lateinit var highDemandHint: View
    private lateinit var discountInfoView: TextView

    override fun createContent(container: ViewGroup, inflater: LayoutInflater): View {
        return inflater.inflate(
            R.layout.bottom_sheet_price_picker_active_order,
            container,
            false
        )
    }

    override fun provideViewModelClass(): Class<ActiveOrderChangePriceViewModel> {
        return ActiveOrderChangePriceViewModel::class.java
    }

    override fun bindViews(view: View) {
        super.bindViews(view)
        saveButton = view.findViewById(R.id.btSaveOrderPrice)
        priceCostPicker = view.findViewById(R.id.ppOrderCostPickerSheet)
        highDemandHint = view.findViewById(R.id.vwHighDemandHint)
        discountInfoView = view.findViewById(R.id.tvDiscountInfo)
        if (highlightSaveButton) {
            saveButton.setStyle(MainButtonWithDescriptionCellView.Style.highlighted())
        }
        // The button stays disabled until a non-null cost arrives; onCostLoadFailed only hides the
        // loading state, so after a failed load the button remains disabled.
        saveButton.setEnabled(false)
        saveButton.setText(saveButton.context.getLocalizedString(R.string.save_order_price))
        saveButton.showLoading()
    }

    override fun showDarkBackground() {
        super.showDarkBackground()
        priceCostPicker.currencySymbol = currencySymbol
        // Until the cost loads, the locked picker shows the starting price; onCostLoaded later
        // replaces it with the order's rounded totalCost.
        priceCostPicker.refreshPriceText(priceStart)
        priceCostPicker.price = priceStart
        priceCostPicker.disableControls()
        saveButton.setClickListener { submitPriceChange() }
        loadOrderCost()
    }

    private fun loadOrderCost() {
        val disposable = viewModel.loadOrderCost(orderUid)
            .ioToMainSingle()
            .subscribe(
                { cost -> onCostLoaded(cost) },
                { error -> onCostLoadFailed(error) }
            )
        disposable.registerItem()
    }

    /**
     * A null cost dismisses the sheet, but the discount line below still runs and hides the
     * discount view, since cost?.discount is then null.
     */
    private fun onCostLoaded(cost: ActiveOrderCost?) {
        if (cost == null) {
            dismiss()
        } else {
            saveButton.setEnabled(true)
            saveButton.hideLoading()
            priceCostPicker.onStart()
            priceCostPicker.enableControls()
            // The range is set from the rounded costMin and costMax before the price is assigned
            // from totalCost.
            priceCostPicker.setPriceRange(MathUtils.roundToInt(cost.costMin), MathUtils.roundToInt(cost.costMax))
            priceCostPicker.price = MathUtils.roundToInt(cost.totalCost)

            // Only a multiplier strictly above 1.0, such as 1.2, shows the hint, after a 250 ms
            // delay with an animated transition; exactly 1.0 hides it.
            if (cost.multiplier > 1.0) {
                getPanelContent().postDelayed({
                    TransitionManager.beginDelayedTransition(getPanelContent())
                    highDemandHint.show()
                }, 250)
            } else {
                highDemandHint.hide()
            }
        }

        discountInfoView.setVisible(cost?.discount != null)
    }

    /**
     * The picker's controls stay disabled here, so the user can only read the error and close the
     * sheet.
     */
    private fun onCostLoadFailed(error: Throwable) {
        saveButton.hideLoading()
        priceCostPicker.onStart()
        priceChangeListener.showError(error)
    }

    /**
     * Sends whatever the picker holds at tap time; doFinally hides the progress on both success
     * and error.
     */
    private fun submitPriceChange() {
        val currentPrice = priceCostPicker.price
        val disposable = viewModel.changePrice(currentPrice)
            .ioToMainCompletable()
            .doOnSubscribe { priceChangeListener.showProgress() }
            .doFinally { priceChangeListener.hideProgress() }
            .subscribe(
                { onCostChanged() },
                { error -> onCostChangeFailed(error) }
            )
        disposable.registerItem()
    }

    private fun onCostChanged() {
        viewModel.trackEvent("Change Price Success")
        collapse()
    }

    /**
     * A failed change also collapses the sheet, after the error is handed to the listener.
     */
    private fun onCostChangeFailed(error: Throwable) {
        priceChangeListener.showError(error)
        collapse()
    }

    /**
     * Implemented by the host screen, which owns the progress indicator and error display for the
     * save request.
     */
    interface PriceChangeListener {
        fun showProgress()

        fun hideProgress()

        fun showError(throwable: Throwable)
    }
}
