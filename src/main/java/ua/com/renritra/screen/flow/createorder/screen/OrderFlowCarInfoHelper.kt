/*
 * Shows a bottom sheet describing one car class: an icon, title, subtitle and description looked
 * up from HolidaysResourceHelper by the class type, plus an order button labelled with the current
 * price. When the sheet opens, it subscribes to a price-loading stream and a price stream from the
 * interactor's data provider. The loading flag is shared between the two: while it is true the
 * button shimmers with a placeholder, and any prices that arrive are ignored. Tapping the button
 * ends the order flow, and both tapping and collapsing report a close event, but only for the
 * "pool" class.
 */
package ua.com.renritra.screen.flow.createorder.screen

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ua.com.renritra.R
import ua.com.renritra.domain.models.location.CountryInfo
import ua.com.renritra.models.UICarClass
import ua.com.renritra.models.UIOrderCost
import ua.com.renritra.screen.flow.createorder.contract.OrderFlowInteractor
import ua.com.renritra.uicomponents.util.view.getDrawableByRes
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.MainButtonWithDescriptionCellView
import ua.com.renritra.util.EvrivelLogger
import ua.com.renritra.util.getStringL
import ua.com.renritra.view.holiday.HolidaysResourceHelper

class OrderFlowCarInfoHelper(view: View, private val carClass: UICarClass,
                             private val resourceHelper: HolidaysResourceHelper,
                             private val orderFlowInteractor: OrderFlowInteractor) : BaseBottomSheetHelper(view) {

    private var btCreateOrder: MainButtonWithDescriptionCellView? = null

    override fun bindView(view: View) {
        super.bindView(view)
        btCreateOrder = view.findViewById(R.id.btCreateOrder)

        btCreateOrder?.run {
            if (orderFlowInteractor.isCorporate()) {
                style = MainButtonWithDescriptionCellView.Style.CORPORATE
            }
            // The tap logs the "order" close event before completeFlow, so the event is recorded
            // before the flow finishes.
            clickListener = View.OnClickListener { resetState() }
        }

        view.findViewById<ImageView>(R.id.ivClassImage).apply {
            setImageDrawable(view.getDrawableByRes(resourceHelper.getCarTypeIconInfo(carClass.carClassType)))
        }

        view.findViewById<TextView>(R.id.tvTitle).apply {
            setText(resourceHelper.getCarTypeTitle(carClass.carClassType))
        }

        view.findViewById<TextView>(R.id.tvDescription).apply {
            setText(resourceHelper.getCarTypeSubtitle(carClass.carClassType))
        }

        view.findViewById<TextView>(R.id.tvAbout).apply {
            setText(resourceHelper.getCarTypeDescription(carClass.carClassType))
        }
    }

    @SuppressLint("InflateParams")
    override fun generateView(container: ViewGroup, inflater: LayoutInflater): View = inflater.inflate(R.layout.bottom_sheet_car_class_info, null)

    override fun onCollapsed() {
        super.onCollapsed()

        trackCloseEvent("cancel")
    }

    private fun resetState() {
        trackCloseEvent("order")

        orderFlowInteractor.completeFlow()
    }

    override fun onOpen() {
        super.onOpen()
        subscribeToPrices()
    }

    /**
     * Written only by the loading subscription and read only by updatePrice.
     */
    private var loading = false

    private fun subscribeToPrices() {
        // The data provider must be an OrderDataProvider, or this cast throws ClassCastException.
        addToSubscriptions((orderFlowInteractor.dataProvider() as OrderFlowInteractor.OrderDataProvider).orderPriceLoadingObservable().subscribe { isLoading ->
            btCreateOrder?.let {
                loading = isLoading
                // When loading turns false, nothing happens here; the shimmer stops and the label
                // is replaced only when updatePrice next runs.
                if (isLoading) {
                    it.startShimmering()
                    it.text = it.context.getStringL(R.string.not_loaded_price_placeholder)
                }
            }
        })

        // An error is logged and, as in RxJava, ends this price subscription.
        addToSubscriptions((orderFlowInteractor.dataProvider() as OrderFlowInteractor.OrderDataProvider).orderPriceObservable()
            .subscribe(::updatePrice, { error ->
                EvrivelLogger.log(error)
            }))
    }

    private fun updatePrice(cost: UIOrderCost) {
        // A price that arrives while loading is true is dropped, not kept for later.
        if (!loading) {
            btCreateOrder?.let { button ->
                button.stopShimmering()
                // toInt drops the fractional part, so 149.9 is shown as 149.
                val amount = cost.cost.toInt()
                val symbol = CountryInfo.codeToSymbol(cost.currency)
                val text = button.context.getString(
                    R.string.format_string_with_cost_no_colon,
                    button.context.getStringL(R.string.car_info_order_label),
                    amount,
                    symbol)

                button.text = text
            }
        }
    }

    private fun trackCloseEvent(event: String) {
        // Lowercasing makes the match ignore case, so "Pool" and "POOL" both track; other classes
        // send no event.
        when (carClass.carClassType.lowercase()) {
            "pool" -> orderFlowInteractor.trackPoolBottomSheetCloseEvent(event)
        }
    }
}
