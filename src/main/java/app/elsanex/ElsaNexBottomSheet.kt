/*
 * Shows a bottom sheet that offers to change an active order's car class. It has a confirm button,
 * a decline link and a price line. Binding fills the views and logs an impression event.
 * Confirming subscribes to the view model's change request and reports its lifecycle to the weakly
 * held listener: onOrderChanged on subscribe, onRequestFinished when the request ends, and onError
 * on failure. Success logs a second event, and every outcome, including the decline link,
 * collapses the sheet.
 */
package app.elsanex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ua.evrivel.base.BaseActivity
import uj.BaseKodeinBottomSheet
import java.lang.ref.WeakReference
import app.localization.LocalizedStrings
import app.mapper.DriverMapper
import app.ride.OrderCostFaresWrapper
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.MainButtonWithDescriptionCellView
import ua.com.renritra.screen.activeorderchangecarclass.ActiveOrderElsaNexViewModel

class ElsaNexBottomSheet(
    activity: BaseActivity,
    contentView: View,
    private val callbackRef: WeakReference<ElsaNexListener>,
    private val orderCostFaresWrapper: OrderCostFaresWrapper,
    private val orderUid: String,
    private val corporateOrder: Boolean,
    private val carClass: String
) : BaseKodeinBottomSheet<ActiveOrderElsaNexViewModel>(activity, contentView) {

    /**
     * Assigned in bindViews and null until then.
     */
    private var changeButton: MainButtonWithDescriptionCellView? = null

    interface ElsaNexListener {
        fun onOrderChanged()
        fun onRequestFinished()
        fun onError(error: Throwable)
    }

    override fun provideViewModelClass() = ActiveOrderElsaNexViewModel::class.java

    override fun createContent(parent: ViewGroup, inflater: LayoutInflater) =
        inflater.inflate(R.layout.bottom_sheet_increase_car_class, parent, false)

    override fun bindViews(view: View) {
        super.bindViews(view)

        // Corporate orders switch the button to the corporate style before its text and click
        // handler are set.
        changeButton = view.findViewById<MainButtonWithDescriptionCellView>(R.id.btElsaNex).apply {

            if (corporateOrder) {
                setStyle(MainButtonWithDescriptionCellView.Style.CORPORATE)
            }

            text = LocalizedStrings.getLocalizedString(context, R.string.change_car_class_confirm_button_title)
            clickListener = View.OnClickListener { elsaNex() }
        }

        val tvNoThanks = view.findViewById<TextView>(R.id.tvNoThanks).apply {
            setOnClickListener { collapse() }
            // The match ignores case, so "Econom" or "ECONOM" picks the econom title, and any
            // other class value gets the green title.
            val cancelButtonResId = if (carClass.equals("econom", true))
                R.string.change_econom_class_suggetion_continue_button_title
            else
                R.string.change_green_class_suggetion_continue_button_title
            text = LocalizedStrings.getLocalizedString(context, cancelButtonResId)
        }

        val currency = orderCostFaresWrapper.currencySymbol
        val tvPrice = view.findViewById<TextView>(R.id.tvPrice)
        // The amount comes from getStandardClassPosition and is formatted together with the fare
        // wrapper's currency symbol.
        tvPrice.text = LocalizedStrings.getLocalizedFormattedString(view.context, R.string.format_order_details_cost,
            getStandardClassPosition(),
            currency)

        // This is logged on every bind, before the user chooses anything; a confirmed change is
        // logged separately in onConfirmYes.
        viewModel.trackEvent("ab_class_change", orderUid, carClass)
    }

    private fun elsaNex() {
        // The progress callbacks run on subscribe and in doFinally, so onRequestFinished fires
        // after both success and error.
        val disposable = this.viewModel.elsaNex(orderUid, orderCostFaresWrapper.fareId)
            .doOnSubscribe { showProgress() }
            .doFinally { hideProgress() }
            .subscribe({ onConfirmYes() }, { e -> onOrderChangeFailed(e) })

        disposable.registerItem()
    }

    // Final cost of the "standard" product estimate, or the overall order cost when there is none.
    private fun getStandardClassPosition(): Int {
        val orderCost = DriverMapper().map(orderCostFaresWrapper.orderCostFares)
        // Example: estimates [premium 200, Standard 120] give 120 through the case-insensitive
        // match, while a null list or a list with no standard entry falls back to
        // orderCost.finalCost.
        return orderCost.productEstimates?.firstOrNull { it.productType.equals("standard", true) }?.finalCost
            ?: orderCost.finalCost
    }

    private fun onOrderChangeFailed(e: Throwable) {
        // The listener is held weakly, so once it has been collected the error is dropped and only
        // the sheet closes.
        callbackRef.get()?.onError(e)
        collapse()
    }

    private fun onConfirmYes() {
        viewModel.trackEvent("ab_class_change_yes", orderUid, carClass)
        collapse()
    }

    private fun showProgress() {
        callbackRef.get()?.onOrderChanged()
    }

    private fun hideProgress() {
        callbackRef.get()?.onRequestFinished()
    }
}
