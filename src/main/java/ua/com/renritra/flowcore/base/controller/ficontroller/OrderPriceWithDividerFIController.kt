/*
 * Builds the order-price cell for the order flow and keeps it in step with the order cost stream.
 * createPriceView binds the price the data provider already holds, starts the cell disabled, and
 * subscribes to orderPriceObservable. Each emitted UIOrderCost is rebound by updatePriceView with
 * the discount for the selected car class, and the cell is enabled only for non-pool classes.
 * bindOrderPrice shows a dash for a pool class whose order cannot be created; otherwise it
 * subtracts the discount, clamps at zero and formats the result with the country currency symbol.
 */
package ua.com.renritra.flowcore.base.controller.ficontroller

import android.content.Context

import ua.com.renritra.R
import ua.com.renritra.flowcore.base.controller.abs.AbsFlowStepItemController
import ua.com.renritra.flowcore.base.interactors.OrderPriceInteractor
import ua.com.renritra.flowcore.base.interactors.orderPriceInteractor
import ua.com.renritra.flowcore.stepitems.FlowStepItem
import ua.com.renritra.flowcore.stepitems.FlowStepItemsViewHelper
import ua.com.renritra.models.UICarClass
import ua.com.renritra.models.UIDiscount
import ua.com.renritra.models.UIOrderCost
import ua.com.renritra.screen.flow.createorder.contract.OrderFlowInteractor
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.cell.getOrderPriceCellView
import ua.com.renritra.uicomponents.util.cell.getRightButtonCellView
import ua.com.renritra.uicomponents.util.view.setBGColor
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.otherblocks.OrderPriceCellView
import ua.com.renritra.util.getDiscount
import ua.com.renritra.util.getOrderPrice
import ua.com.renritra.util.hasCoefficient
import ua.com.renritra.util.isCurrentPool
import ua.com.renritra.util.withExtraCost

class OrderPriceWithDividerFIController(flowStepItem: FlowStepItem, private val flowInteractor: OrderFlowInteractor) : AbsFlowStepItemController(flowStepItem) {

    override fun getItemView(context: Context): TripleModuleCellView {
        return createPriceView(context)
    }

    private fun createPriceView(context: Context): TripleModuleCellView {
        val view = FlowStepItemsViewHelper.forOrderPriceWithPromocodeHint(context)
        // This first bind passes no discount, so a discount only shows once the observable emits a
        // cost.
        val orderPriceInteractor = flowInteractor.orderPriceInteractor()
        bindOrderPrice(
                view.getOrderPriceCellView(),
                orderPriceInteractor.dataProvider().price,
                hasOrderExtraCost(orderPriceInteractor))
        view.getRightButtonCellView().setOnClickListener { orderPriceInteractor.navigator().selectOrderPrice() }
        view.getCellRootView().setOnClickListener { orderPriceInteractor.navigator().selectOrderPrice() }
        // The cell starts disabled; only updatePriceView can enable it, after a cost has arrived.
        view.getRightButtonCellView().setButtonEnabled(false)
        view.getCellRootView().isEnabled = false
        view.getCellRootView().setBGColor(R.color.white)
        // Every emission rebinds the same view, and the subscription is handed to
        // addToSubscribers.
        addToSubscribers(orderPriceInteractor.dataProvider().orderPriceObservable().subscribe { cost -> updatePriceView(view, cost) })
        return view
    }

    private fun updatePriceView(view: TripleModuleCellView, cost: UIOrderCost) {
        val currentCarClass = flowInteractor.orderPriceInteractor().dataProvider().selectedCarType
        val discount = getDiscount(currentCarClass, cost.productEstimates)
        bindOrderPrice(view.getOrderPriceCellView(), cost.cost.toInt(), isExtraCostApplicable(cost), discount)

        // A null car class or null type counts as not pool, so the cell is enabled in that case.
        val enabled = isNotPoolCarClass(currentCarClass)
        view.getRightButtonCellView().setButtonEnabled(enabled)
        view.getCellRootView().isEnabled = enabled
    }

    private fun bindOrderPrice(view: OrderPriceCellView, price: Int, withExtraCost: Boolean, discount: UIDiscount? = null) {
        val symbol = flowInteractor.orderPriceInteractor().dataProvider().countryInfo.symbol
        val currentCarType = flowInteractor.orderPriceInteractor().dataProvider().selectedCarType

        // A pool order that cannot be created shows no price
        if (currentCarType != null && currentCarType.carClassType.isCurrentPool() && !flowInteractor.isPoolOrderCanBeCreated()) {
            view.setOrderPrice("$symbol -")
            return
        }

        // A null max means no cap; without a discount, discountMax is never read.
        val orderPrice = calculatePrice(price, discount, discount?.max ?: Int.MAX_VALUE)

        view.setOrderPrice(getOrderPrice(orderPrice, symbol), withExtraCost)
    }

    /**
     * Example: price 200 with an amount discount of 50 gives 150; an amount of 250 gives -50,
     * which is clamped to 0.
     */
    private fun calculatePrice(price: Int, discount: UIDiscount?, discountMax: Int): Int {
        var resultPrice = price
        if (discount != null) resultPrice = subtractDiscount(resultPrice, discount, discountMax)

        if (resultPrice < 0) resultPrice = 0

        return resultPrice
    }

    private fun subtractDiscount(price: Int, discount: UIDiscount, discountMax: Int): Int {
        var discountValue: Int
        val discountUnit = getDiscountUnit(discount)
        if (isPercentUnit(discountUnit)) {
            // For a percent unit the discount value is capped at discountMax and then subtracted
            // from the price as it stands, so discount 30 with max 20 on price 100 gives 80.
            discountValue = if (discount.discount <= discountMax) discount.discount else discountMax

        } else {
            // Any other unit, including a missing one, uses amount with no cap applied.
            discountValue = discount.amount
        }

        return price - discountValue
    }

    /**
     * A null discount or unit never matches the percent unit, so subtractDiscount takes the amount
     * branch.
     */
    private fun getDiscountUnit(discount: UIDiscount?) = discount?.unit ?: ""

    private fun hasOrderExtraCost(orderPriceInteractor: OrderPriceInteractor): Boolean {
        val orderCost = orderPriceInteractor.dataProvider().orderCost
        // With no order cost yet, the initial bind shows no extra-cost mark.
        return orderCost != null && isExtraCostApplicable(orderCost)
    }

    /**
     * Both the coefficient check and the extra-cost flag must hold.
     */
    private fun isExtraCostApplicable(orderCost: UIOrderCost) = orderCost.hasCoefficient() && orderCost.withExtraCost()

    private fun isPercentUnit(unit: String) = unit == "%"

    private fun isNotPoolCarClass(carClass: UICarClass?): Boolean {
        val carClassType = carClass?.carClassType
        return !(carClassType != null && carClassType.isCurrentPool())
    }

}
