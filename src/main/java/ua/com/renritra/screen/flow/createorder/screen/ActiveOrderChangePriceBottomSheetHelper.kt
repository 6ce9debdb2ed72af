/*
 * Lets the user pick a new price for an active order within a loaded range and submit it. bindView
 * finds the views and puts the save button in a disabled, shimmering state. onOpen shows the
 * passed-in price in a disabled picker and calls resetState, which loads the order cost through
 * the view model. When the cost arrives, the picker and button are enabled with the loaded range
 * and total, and submitPrice sends the picked value. Progress and errors go to the caller through
 * PriceChangeListener.
 */
package ua.com.renritra.screen.flow.createorder.screen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.transition.TransitionManager
import kotlin.math.roundToInt
import ua.com.renritra.R
import ua.com.renritra.domain.models.order.active.ActiveOrderCost
import ua.com.renritra.screen.activeorderchangeprice.ActiveOrderChangePriceViewModel
import ua.com.renritra.screen.base.BaseActivity
import ua.com.renritra.uicomponents.util.view.gone
import ua.com.renritra.uicomponents.util.view.setVisibility
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.MainButtonWithDescriptionCellView
import ua.com.renritra.uicomponents.views.modulecell.otherblocks.AlnoLioCellBlock
import ua.com.renritra.util.getStringL
import app.rx.schedulers.ioToMainCompletable
import app.rx.schedulers.ioToMainSingle

class ActiveOrderChangePriceBottomSheetHelper(activity: BaseActivity, view: View, private val priceChangeListener: PriceChangeListener, private val price: Int, private val orderUid: String, private val corporateOrder: Boolean) : BaseMvvmBottomSheetHelper<ActiveOrderChangePriceViewModel>(activity, view) {

    private lateinit var btSaveOrderPrice: MainButtonWithDescriptionCellView
    private lateinit var ppOrderCostPicker: AlnoLioCellBlock
    private lateinit var vwHighDemandHint: View
    private lateinit var tvDiscountInfo: TextView

    override fun generateView(container: ViewGroup, inflater: LayoutInflater): View = inflater.inflate(R.layout.bottom_sheet_price_picker, container, false)

    override fun provideViewModelClass(): Class<ActiveOrderChangePriceViewModel> = ActiveOrderChangePriceViewModel::class.java

    override fun bindView(view: View) {
        super.bindView(view)
        btSaveOrderPrice = view.findViewById(R.id.btSaveOrderPrice)
        ppOrderCostPicker = view.findViewById(R.id.ppOrderCostPickerSheet)
        vwHighDemandHint = view.findViewById(R.id.vwHighDemandHint)
        tvDiscountInfo = view.findViewById(R.id.tvDiscountInfo)
        if (corporateOrder) btSaveOrderPrice.style = MainButtonWithDescriptionCellView.Style.CORPORATE

        // The button stays disabled until onCostLoaded enables it, so no price can be saved before
        // the range is known.
        btSaveOrderPrice.setEnabled(false)
        btSaveOrderPrice.text = btSaveOrderPrice.context.getStringL(R.string.common_save)
        btSaveOrderPrice.startShimmering()
    }

    override fun onOpen() {
        super.onOpen()
        ppOrderCostPicker.currencySymbol = viewModel.getCurrencyInfo().symbol
        // The passed-in price shows at once while the picker is disabled; onCostLoaded later
        // replaces it with the loaded total cost.
        ppOrderCostPicker.showPrice(price)
        ppOrderCostPicker.price = price
        ppOrderCostPicker.disable()
        btSaveOrderPrice.clickListener = View.OnClickListener { submitPrice() }
        resetState()
    }

    private fun resetState() {
        // The cost is loaded on the io scheduler and delivered on the main thread.
        addToSubscriptions(viewModel.loadOrderCost(orderUid)
                .ioToMainSingle()
                .subscribe(::onCostLoaded, ::onCostLoadFailed))
    }

    private fun onCostLoaded(cost: ActiveOrderCost?) {
        // A null cost closes the sheet without enabling anything, and the discount line below is
        // then hidden too.
        if (cost == null) close() else {
            btSaveOrderPrice.setEnabled(true)
            btSaveOrderPrice.stopShimmering()
            ppOrderCostPicker.stopShimmering()
            ppOrderCostPicker.enable()
            // Bounds and total are rounded to whole units, so costMin 49.5 becomes 50 and costMax
            // 120.4 becomes 120.
            ppOrderCostPicker.setRange(cost.costMin.roundToInt(), cost.costMax.roundToInt())
            ppOrderCostPicker.price = cost.totalCost.roundToInt()
            // A multiplier above 1.0, such as 1.5, fades the high-demand hint in after 250 ms; 1.0
            // or less hides it at once.
            if (cost.multiplier > 1.0) {
                panelContent.postDelayed({
                    TransitionManager.beginDelayedTransition(panelContent)
                    vwHighDemandHint.visible()
                }, 250)
            } else {
                vwHighDemandHint.gone()
            }
        }

        tvDiscountInfo.setVisibility(cost?.discount != null)
    }

    private fun onCostLoadFailed(e: Throwable) {
        // Only the shimmer stops here: the button and picker stay disabled and the sheet stays
        // open while the caller shows the error.
        btSaveOrderPrice.stopShimmering()
        ppOrderCostPicker.stopShimmering()
        priceChangeListener.showError(e)
    }

    private fun submitPrice() {
        addToSubscriptions(viewModel.changePrice(ppOrderCostPicker.price)
                .ioToMainCompletable()
                .doOnSubscribe { priceChangeListener.showProgress() }
                .doFinally { priceChangeListener.hideProgress() }
                .subscribe(::onCostChanged, ::onCostChangeFailed))
    }

    private fun onCostChanged() {
        viewModel.trackEvent("Change Price Success")

        close()
    }

    /**
     * A failed change reports the error and closes the sheet, just as a success does.
     */
    private fun onCostChangeFailed(e: Throwable) {
        priceChangeListener.showError(e)
        close()
    }

    interface PriceChangeListener {
        fun showProgress()
        fun hideProgress()
        fun showError(error: Throwable)
    }
}
