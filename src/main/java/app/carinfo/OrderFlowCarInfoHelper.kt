/*
 * Shows a bottom sheet describing one car class, with an order button whose label follows the
 * order price. bindViews finds the button and fills the image and texts from
 * HolidayResourceHelper, keyed by the class type. start then subscribes to the interactor's
 * loading and price streams. The loading flag links the two callbacks: while loading is true, the
 * button shimmers with a placeholder and incoming prices are dropped. After loading turns false,
 * the next price stops the shimmer and shows the label with the cost.
 */
package app.carinfo

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import uj.BaseBottomSheet
import app.holiday.HolidayResourceHelper
import app.ui.ext.loadDrawable
import app.localization.getStringL
import ua.com.renritra.util.EvrivelLogger
import app.order.ui.UiCarClass
import app.route.contract.FlowInteractor
import app.address.OrderCost

import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.MainButtonWithDescriptionCellView

class OrderFlowCarInfoHelper(
        view: View,
        private val carClass: UiCarClass,
        private val resourceHelper: HolidayResourceHelper,
        private val orderFlowInteractor: FlowInteractor
) : BaseBottomSheet(view) {

    /**
     * Stays null until bindViews runs, or if the layout has no btCreateOrder. While it is null,
     * both stream callbacks do nothing.
     */
    private var orderButton: MainButtonWithDescriptionCellView? = null
    /**
     * Only onLoadingChanged writes this flag, and only when the button exists. updatePrice reads
     * it to discard prices that arrive during loading.
     */
    private var loading = false

    /**
     * Inflated with no parent, so the root view's XML layout params are not resolved against the
     * container. The lint warning for this is suppressed.
     */
    @SuppressLint("InflateParams")
    protected override fun createContent(container: ViewGroup, inflater: LayoutInflater): View =
            inflater.inflate(R.layout.bottom_sheet_car_class_info, null)

    protected override fun bindViews(containerLayout: View) {
        super.bindViews(containerLayout)
        orderButton = containerLayout.findViewById<MainButtonWithDescriptionCellView>(R.id.btCreateOrder)?.apply {
            // The alternative style is applied only when the interactor asks for it; otherwise the
            // button keeps its default style.
            if (orderFlowInteractor.useAlternativeButtonStyle()) {
                setStyle(MainButtonWithDescriptionCellView.ButtonStyle.alternative())
            }
            setClickListener { onOrderClick(it) }
        }
        containerLayout.apply {
            // All five views are filled from resourceHelper using the same carClassType. Only the
            // hint lookup also needs the sheet's context.
            findViewById<ImageView>(R.id.ivTop).setImageDrawable(loadDrawable(resourceHelper.getClassBonus(carClass.carClassType)))
            findViewById<TextView>(R.id.tvTitle).setText(resourceHelper.getClassFactor(carClass.carClassType))
            findViewById<TextView>(R.id.tvHint).setText(resourceHelper.getClassLabel(this@OrderFlowCarInfoHelper.context, carClass.carClassType))
            findViewById<TextView>(R.id.tvSubTitle).setText(resourceHelper.getClassBase(carClass.carClassType))
            findViewById<TextView>(R.id.tvDescription).setText(resourceHelper.getStaticClassValue(carClass.carClassType))
        }
    }

    protected override fun start() {
        super.start()
        // The subscriptions are made after the base start has run.
        subscribeObservables()
    }

    private fun subscribeObservables() {
        // The loading stream is subscribed without an error handler. The price stream passes its
        // errors to EvrivelLogger. Each subscription result is handed to registerItem.
        orderFlowInteractor.dataProvider().orderPriceLoadingObservable().subscribe(this::onLoadingChanged)
                .also { it.registerItem() }
        orderFlowInteractor.dataProvider().orderPriceObservable()
                .subscribe(this::updatePrice, EvrivelLogger::log)
                .also { it.registerItem() }
    }

    private fun updatePrice(orderCost: OrderCost) {
        // Example: if loading is true and a price arrives, the price is ignored and the button
        // keeps its placeholder text.
        if (loading) return
        orderButton?.let {
            it.stopShimmering()
            // The format string receives the localized order label, finalCost and currencySymbol,
            // in that order.
            it.text = it.context.getString(
                    R.string.format_string_with_cost_no_colon,
                    it.context.getStringL(R.string.car_info_order_label),
                    orderCost.finalCost, orderCost.currencySymbol
            )
        }
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        orderButton?.let {
            // When isLoading is false, only the flag changes. The shimmer and placeholder stay
            // until the next price arrives and updatePrice replaces them.
            loading = isLoading
            if (isLoading) {
                it.startShimmering()
                it.text = it.context.getStringL(R.string.not_loaded_price_placeholder)
            }
        }
    }

    private fun onOrderClick(v: View) {
        createOrder()
    }

    /**
     * Creating the order is left entirely to the interactor.
     */
    private fun createOrder() {
        orderFlowInteractor.createOrder()
    }

}
