/*
 * Formats the order's final cost with its currency symbol into a price string, paired with whether
 * the cost has an adjustment. The value is seeded from the cached cost at construction and then
 * updated from the price observable once subscribe runs. A separate flag starts as hasPromo
 * (false) and becomes true on the first emitted price.
 */
package orderui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.address.OrderCost
import app.adapter.orderPriceInteractor
import app.ui.PriceFormatter
import orderflow.FlowInteractor
import ui.base.SubscriptionHolder

class OrderPriceViewModel(
        private val orderFlowInteractor: FlowInteractor
) : SubscriptionHolder() {

    /**
     * Obtained once and shared by init, subscribe and refreshPrice.
     */
    private val orderPriceInteractor = orderFlowInteractor.orderPriceInteractor()

    private val hasDiscountLive = MutableLiveData(hasPromo())
    /**
     * Declared above the init block so it exists when init calls renderPrice, because Kotlin runs
     * property initializers and init blocks in source order.
     */
    private val priceViewLive = MutableLiveData<Pair<String, Boolean>>()


    init {
        // Seeds the price from the cached cost so observers have a value before subscribe runs.
        renderPrice(orderPriceInteractor.dataProvider().getOrderCost())
    }

    override fun subscribe(handleNonFatalErrorListener: ((Throwable) -> Unit)?) {
        orderPriceInteractor.dataProvider().orderPriceObservable()
            .subscribe({ updatePriceView(it) }, { handleNonFatalErrorListener?.invoke(it) })
            .addDisposable()
    }

    fun hasPromo(): Boolean {
        return false
    }

    fun getHasDiscountLive(): LiveData<Boolean> {
        return hasDiscountLive
    }

    private fun renderPrice(orderCost: OrderCost?) {
        // A null cost leaves any earlier value unchanged.
        orderCost ?: return
        val currency: String = orderCost.getCurrencySymbol()
        val priceString = PriceFormatter.formatPrice(orderCost.getFinalCost(), currency)
        priceViewLive.value = priceString to orderCost.hasAdjustment()
    }

    private fun updatePriceView(orderCost: OrderCost) {
        renderPrice(orderCost)
        // Set to true on every emission, whatever the cost contains, and never set back to false.
        hasDiscountLive.value = true
    }


    fun getPriceViewLive(): LiveData<Pair<String, Boolean>> {
        return priceViewLive
    }

    fun refreshPrice() {
        // Does not write priceViewLive itself; that changes only when the observable emits.
        orderPriceInteractor.actions().refreshPrice()
    }


}
