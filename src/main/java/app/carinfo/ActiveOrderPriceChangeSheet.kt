/*
 * Lets the user change the price of an active order from a bottom sheet. bindViews finds the views
 * and leaves the save button disabled and shimmering. showDarkBackground then fills the picker
 * with initialPrice, wires the button and asks the view model for the order cost. A loaded cost
 * enables the controls and sets the allowed range; a save sends the picked price through the view
 * model and reports progress and errors to the PriceChangeListener. The lateinit view fields are
 * assigned only in bindViews, so every later step depends on it having run first.
 */
package app.carinfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.transition.TransitionManager
import ua.evrivel.base.BaseActivity
import uj.BaseKodeinBottomSheet
import app.localization.localized
import app.ui.ext.hide
import app.ui.ext.setVisible
import app.ui.ext.show
import app.util.MathUtils
import app.util3.ioToMainCompletable
import app.util3.ioToMainSingle
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.MainButtonWithDescriptionCellView
import ua.com.renritra.uicomponents.views.modulecell.otherblocks.AlnoLioCellBlock
import ua.com.renritra.domain.models.order.active.ActiveOrderCost
import ua.com.renritra.screen.activeorderchangeprice.ActiveOrderChangePriceViewModel

class ActiveOrderPriceChangeSheet(
    activity: BaseActivity,
    view: View,
    private val priceChangeListener: PriceChangeListener,
    private val initialPrice: Int,
    private val orderUid: String,
    private val highlighted: Boolean,
    private val currencySymbol: String
) : BaseKodeinBottomSheet<ActiveOrderChangePriceViewModel>(activity, view) {

    private lateinit var saveButton: MainButtonWithDescriptionCellView
    private lateinit var priceCellPicker: AlnoLioCellBlock
    private lateinit var highDemandHint: View
    private lateinit var discountInfoView: TextView

    override fun bindViews(view: View) {
        super.bindViews(view)
        saveButton = view.findViewById(R.id.btSaveOrderPrice)
        priceCellPicker = view.findViewById(R.id.ppOrderCostPickerSheet)
        highDemandHint = view.findViewById(R.id.vwHighDemandHint)
        discountInfoView = view.findViewById(R.id.tvDiscountInfo)
        // The highlighted style is applied only when the constructor flag is set; otherwise the
        // button keeps its default style.
        if (highlighted) saveButton.setStyle(MainButtonWithDescriptionCellView.ButtonStyle.Companion.highlighted())
        saveButton.setEnabled(false)
        saveButton.setText(saveButton.context.localized(R.string.common_save))
        saveButton.startShimmering()
    }

    override fun showDarkBackground() {
        super.showDarkBackground()
        priceCellPicker.setCurrencySymbol(currencySymbol)
        priceCellPicker.refreshPriceText(initialPrice)
        priceCellPicker.setPrice(initialPrice)
        // The controls stay disabled until onCostLoaded supplies a range, so the picker only shows
        // initialPrice while the real limits are unknown.
        priceCellPicker.disableControls()

        saveButton.setClickListener { submitPrice() }

        loadOrderCost()
    }

    override fun getViewModelClass(): Class<ActiveOrderChangePriceViewModel> {
        return ActiveOrderChangePriceViewModel::class.java
    }

    override fun createContent(container: ViewGroup, inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.bottom_sheet_price_picker_active_order, container, false)
    }

    private fun loadOrderCost() {
        val disposable = viewModel.loadOrderCost(orderUid)
            .ioToMainSingle()
            .subscribe(::onCostLoaded, ::onCostLoadFailed)
        disposable.registerItem()
    }

    private fun submitPrice() {
        val amount = priceCellPicker.price
        // doFinally hides the progress after success, error or disposal, matching the showProgress
        // call made in doOnSubscribe.
        val disposable = viewModel.changePrice(amount)
            .ioToMainCompletable()
            .doOnSubscribe { priceChangeListener.showProgress() }
            .doFinally { priceChangeListener.hideProgress() }
            .subscribe(::onCostChanged, ::onCostChangeFailed)
        disposable.registerItem()
    }

    private fun onCostLoaded(cost: ActiveOrderCost?) {
        // A null cost skips the enabling branch, so the save button stays disabled and shimmering
        // before expand() is called.
        if (cost == null) {
            expand()
        } else {
            saveButton.setEnabled(true)
            saveButton.stopShimmering()
            priceCellPicker.onStart()
            priceCellPicker.enableControls()
            priceCellPicker.setPriceRange(MathUtils.toInt(cost.costMin), MathUtils.toInt(cost.costMax))
            priceCellPicker.setPrice(MathUtils.toInt(cost.totalCost))

            // A multiplier above 1, such as 1.5, reveals the high-demand hint after 250 ms with an
            // animated transition; a multiplier of 1 or less hides it at once.
            if (cost.multiplier > 1) {
                getPanelContent().postDelayed({
                    TransitionManager.beginDelayedTransition(getPanelContent())
                    highDemandHint.show()
                }, 250)
            } else highDemandHint.hide()
        }
        // This runs for both branches: a null cost, or a cost with no discount, hides the discount
        // text.
        discountInfoView.setVisible(cost?.discount != null)
    }

    /**
     * The save button is never enabled on this path, so after a failed load no price can be
     * submitted.
     */
    private fun onCostLoadFailed(t: Throwable) {
        saveButton.stopShimmering()
        priceCellPicker.onStart()
        priceChangeListener.onError(t)
    }

    private fun onCostChanged() {
        viewModel.trackEvent("Change Price Success")
        expand()
    }

    /**
     * The error goes to the listener first, then the sheet expands just as it does after a
     * success.
     */
    private fun onCostChangeFailed(t: Throwable) {
        priceChangeListener.onError(t)
        expand()
    }

    interface PriceChangeListener {
        fun showProgress()

        fun hideProgress()

        fun onError(t: Throwable)
    }
}
