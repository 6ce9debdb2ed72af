/*
 * Converts each order price emitted by the flow's price interactor into discount text with
 * OrderTextFormatter and publishes it as LiveData. Nothing is emitted until subscribe has been
 * called.
 */
package orderui

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.adapter.orderPriceInteractor
import app.mapping.OrderTextFormatter
import orderflow.FlowInteractor
import ui.base.SubscriptionHolder

class OrderDiscountViewModel(private val orderFlowInteractor: FlowInteractor, private val context: Context) : SubscriptionHolder() {
    /**
     * Empty until the first price emission after subscribe. Only the subscription below writes it.
     */
    private val discountLiveData = MutableLiveData<String>()

    override fun subscribe(handleNonFatalErrorListener: ((Throwable) -> Unit)?) {
        val orderCostInteractor = orderFlowInteractor.orderPriceInteractor()
        // Errors are passed to the non-fatal error listener, like the other view models' subscriptions.
        orderCostInteractor.dataProvider().orderPriceObservable()
            .subscribe({ orderCost ->
                discountLiveData.value = OrderTextFormatter.getOrderDiscountText(context, orderCost)
            }, { error ->
                handleNonFatalErrorListener?.invoke(error)
            })
            .addDisposable()
    }

    /**
     * Exposed as read-only LiveData so that observers cannot change it.
     */
    fun getDiscountLive(): LiveData<String> {
        return discountLiveData
    }

}
