/*
 * Exposes order-form values to the UI by casting the SessionProvider's session to
 * FlowInteractor.OrderFormListener and reading its properties on every access. The cast runs
 * lazily on first read, so a session of another type fails with ClassCastException then, not at
 * construction. flowType is fixed to COMPLETE_ORDER_FLOW.
 */
package orderflow

import androidx.compose.runtime.internal.StabilityInferred
import app.address.Discount
import app.address.OrderFlowMode
import app.address.OrderOptions
import app.address.OrderTime
import app.address.UIAddress
import app.error2.ErrorReporter
import app.flow.base.BaseViewModel
import app.payment.model.SessionProvider
import app.ui.CrashlyticsLogger
import flow.FlowInteractor
import io.reactivex.rxjava3.core.Observable

@StabilityInferred(parameters = 0)
class OrderFlowProvider(createOrderProvider: SessionProvider) : BaseViewModel() {
    /**
     * lazy keeps the first cast session for this view model's life, even if the provider's session
     * changes later.
     */
    private val dataProvider = lazy { createOrderProvider.session as FlowInteractor.OrderFormListener }

    fun observeState(): Observable<OrderTime> {
        return provider.orderTimeSubject
    }

    private val provider
        get() = dataProvider.value

    override val errorReporter: ErrorReporter
        get() = CrashlyticsLogger

    val count: Int
        get() = provider.costCategory

    val orderDetails: Discount?
        get() = provider.cost?.discount

    val flowType: OrderFlowMode
        get() = OrderFlowMode.COMPLETE_ORDER_FLOW

    val orderState: OrderTime
        get() = provider.orderTime

    val orderProgress: Float?
        get() = provider.cost?.riderDebt

    val orderOptions: OrderOptions?
        get() = provider.carClass

    val flowConfig: UIAddress?
        get() = provider.startAddress

    /**
     * Reports the session's isCardPayment flag.
     */
    val isOrderActive: Boolean
        get() = provider.isCardPayment
}
