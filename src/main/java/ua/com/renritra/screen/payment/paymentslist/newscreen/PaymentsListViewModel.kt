/*
 * Loads the rider's payment methods for the order flow, marks which one should appear chosen, and
 * publishes LOADING, SHOW_DATA and DONE states through a single LiveData. loadInitialData asks the
 * selector for a method, stores it on the current order session, and then loads the list. Each
 * loaded list passes through mapCheckedPaymentMethod before it becomes the SHOW_DATA state. The
 * session from OrderRequestEntityHolder is the shared state: choosing a method writes to it, and
 * list marking reads from it whenever selectedPaymentMethod is null.
 */
package ua.com.renritra.screen.payment.paymentslist.newscreen

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.places.PlaceMapper as PaymentMethodMapper
import order.request.OrderRequestEntityHolder
import app.payment.methods.PaymentMethodSelector
import app.carclass2.UserPaymentMethodsInteractor as GetUIPaymentMethodsUseCase
import app.payments.PaymentMethods
import app.rx.schedulers.ioToMainSingle
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel
import app.address.PaymentMethod2 as PaymentMethod
import app.order.ui.UIOrderRequest

@StabilityInferred(parameters = 0)
class PaymentsListViewModel(
    private val getPaymentMethodsUseCase: GetUIPaymentMethodsUseCase,
    private val createOrderProvider: OrderRequestEntityHolder,
    private val getLastPaymentMethodUseCase: PaymentMethodSelector
) : RiderBaseViewModel() {

    private val stateLiveData = MutableLiveData<State>()
    var selectedPaymentMethod: PaymentMethod? = null

    fun getStateLiveData(): LiveData<State> = stateLiveData

    init {
        // The state starts as LOADING, so an observer sees a loading state before the first list
        // arrives.
        stateLiveData.value = State.loading()
    }

    private fun mapCheckedPaymentMethod(list: List<PaymentMethod>): List<PaymentMethod> {
        // The selectedPaymentMethod field takes priority over the session's method. When both are
        // null, the list is returned untouched.
        val prevSelectedPaymentMethod =
            selectedPaymentMethod ?: createOrderProvider.getSession()?.getPaymentMethod()
            ?: return list

        // A paymentId match wins. The matched item is flagged in place and the same list instance
        // is returned. Only a true flag is ever set here; no other item's isSelected is cleared.
        val selectedById = list.find { it.paymentId == prevSelectedPaymentMethod.paymentId }
        if (selectedById != null) {
            selectedById.isSelected = true
            return list
        }

        // With no id match but a Google Pay previous choice, the first Google Pay entry in the
        // list is flagged instead. Any other unmatched choice leaves nothing flagged.
        if (PaymentMethods.isGooglePay(prevSelectedPaymentMethod.paymentType)) {
            val prevGp = list.find { PaymentMethods.isGooglePay(it.paymentType) } ?: return list
            prevGp.isSelected = true
            return list
        }

        return list
    }

    fun loadPaymentMethods(
        isGooglePayAvailable: Boolean,
        isLoadCashPaymentMethods: Boolean
    ) {
        // isPaymentListForOrder is always true here. Marking runs inside map before
        // ioToMainSingle. On an error, defaultHandleException is called and the state is left as
        // it was.
        val disposable = getPaymentMethodsUseCase.getUserPaymentMethods(
            GetUIPaymentMethodsUseCase.Param(
                googlePayEnabled = isGooglePayAvailable,
                isPaymentListForOrder = true,
                isLoadCashPaymentMethods = isLoadCashPaymentMethods
            )
        ).map { mapCheckedPaymentMethod(it) }
            .ioToMainSingle()
            .subscribe(this::onPaymentsDataLoaded, this::defaultHandleException)
        addDisposable(disposable)
    }

    fun loadInitialData(
        isGooglePayAvailable: Boolean,
        isLoadCashPaymentMethods: Boolean
    ) {
        // The second argument is fixed to false. The result is force-unwrapped below, so the
        // selector is expected to return a method here.
        val selectedPaymentMethod = getLastPaymentMethodUseCase.selectPaymentMethodFor(
            isGooglePayAvailable,
            false
        )

        // The method is saved to the session before loading, so mapCheckedPaymentMethod can find
        // it when selectedPaymentMethod is null.
        savePaymentMethod(PaymentMethodMapper.map(selectedPaymentMethod!!))
        loadPaymentMethods(isGooglePayAvailable, isLoadCashPaymentMethods)
    }

    /**
     * Writes to the session and then posts DONE. The selectedPaymentMethod field is not changed.
     */
    fun selectPaymentMethod(paymentMethod: PaymentMethod) {
        savePaymentMethod(paymentMethod)
        postPaymentMethodResult(paymentMethod)
    }

    private fun onPaymentsDataLoaded(paymentTypes: List<PaymentMethod>) {
        stateLiveData.postValue(State.showData(paymentTypes))
    }

    /**
     * Keeps the chosen method as the rider's last used one, which the next order starts from.
     */
    fun saveLastPaymentMethod(paymentMethod: PaymentMethod) {
        getLastPaymentMethodUseCase.saveLastPaymentMethod(PaymentMethodMapper.reverseMap(paymentMethod))
    }

    private fun savePaymentMethod(paymentMethod: PaymentMethod) {
        // Without a session, the choice is dropped silently.
        createOrderProvider.getSession()?.setPaymentMethod(paymentMethod)
    }

    /**
     * Returns false when there is no session, no order request, or the request is not a
     * UIOrderRequest.
     */
    fun isCashPaymentAllowed() =
        (createOrderProvider.getSession()?.getOrderRequest() as? UIOrderRequest)?.isCashPaymentAllowed() ?: false

    fun postPaymentMethodResult(paymentMethod: PaymentMethod) {
        stateLiveData.postValue(State.done(paymentMethod))
    }

    /**
     * Which fields are set depends on type: SHOW_DATA carries paymentTypes, DONE carries result,
     * and LOADING carries neither.
     */
    @StabilityInferred(parameters = 0)
    data class State(val type: StateType, val paymentTypes: List<PaymentMethod>? = null, val result: PaymentMethod? = null) {

        enum class StateType {
            LOADING,
            SHOW_DATA,
            DONE
        }

        companion object {
            fun loading(): State {
                return State(StateType.LOADING)
            }

            fun showData(paymentTypes: List<PaymentMethod>): State {
                return State(StateType.SHOW_DATA, paymentTypes)
            }

            fun done(paymentMethod: PaymentMethod): State {
                return State(StateType.DONE, result = paymentMethod)
            }
        }
    }
}
