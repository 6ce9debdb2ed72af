/*
 * Base bottom sheet for picking a car class from a checkable list, where each subclass decides how
 * a chosen item becomes a UiCarClass. Selections are written to the order flow view model's
 * createOrderEntityHolder. Once the background is shown, the sheet subscribes to the holder's
 * loading flag and cost streams. The main button shimmers while loading and otherwise shows the
 * order label with the final cost; confirming does nothing until loading ends.
 */
package app.carinfo

import android.view.View
import app.address.OrderCost
import ua.evrivel.base.BaseActivity
import app.cell2.CheckableAdapter
import app.route.contract.FlowInteractor
import app.localization.getStringL as localized
import app.order.ui.UiCarClass
import app.ui.CrashlyticsLogger
import ua.com.renritra.R
import ua.com.renritra.screen.flow.createorder.screen.OrderFlowViewModel

abstract class CheckableCarClassPicker<T>(
    activity: BaseActivity,
    view: View,
    list: List<T>,
    private val orderFlowInteractor: FlowInteractor,
    private val carClass: UiCarClass
) : CheckedListBottomSheet<T, OrderFlowViewModel>(activity, view, list) {

    /**
     * Mirrors the latest toggleSubject value; while true it blocks confirmation and drops incoming
     * costs.
     */
    private var loading = false

    abstract fun resolveCarClass(carClass: UiCarClass, item: T): UiCarClass

    override fun provideViewModelClass(): Class<OrderFlowViewModel> {
        return OrderFlowViewModel::class.java
    }

    override fun bindViews(view: View) {
        super.bindViews(view)
        // Pushes the default item into the holder at bind time, before any tap; a null default
        // changes nothing.
        selectCarClass(selectDefault(list))
    }

    override fun onConfirm() {
        if (loading) return
        orderFlowInteractor.returnToFlow()
        collapse()
    }

    override fun onItemClick(item: CheckableAdapter.CheckableItem<T>, position: Int, view: View) {
        (rvList.adapter as? CheckableAdapter<T>)?.selectItem(item.value, position)
        selectCarClass(item.value)
    }

    fun selectCarClass(item: T?) {
        if (item != null) {
            val resolved = resolveCarClass(carClass, item)
            viewModel.createOrderEntityHolder.selectCarClass(resolved)
        }
    }

    override fun showDarkBackground() {
        super.showDarkBackground()
        val loadingDisposable = viewModel.createOrderEntityHolder.toggleSubject
            .subscribe { value ->
                loading = value
                if (value) mainButton.startShimmering()
            }
        loadingDisposable.registerItem()

        val costDisposable = viewModel.createOrderEntityHolder.costSubject
            .subscribe(
                { showCost(it) },
                { CrashlyticsLogger.logError(it) }
            )
        costDisposable.registerItem()
    }

    private fun showCost(cost: OrderCost) {
        // A cost that arrives while loading is still true is ignored, leaving the button
        // shimmering and its text unchanged.
        if (loading) return
        mainButton.stopShimmering()
        val costText = getContext().getString(R.string.format_string_with_cost_no_colon,
            getContext().localized(R.string.car_info_order_label),
            cost.finalCost,
            cost.currencySymbol)
        mainButton.setText(costText)
    }
}
