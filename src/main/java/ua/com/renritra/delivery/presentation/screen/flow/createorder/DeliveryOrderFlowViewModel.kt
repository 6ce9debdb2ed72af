package ua.com.renritra.delivery.presentation.screen.flow.createorder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.delivery.order.DeliveryOrderCreator
import app.delivery2.DeliveryUIOrderCost
import app.delivery2.DeliveryUIOrderRequest
import app.error2.ErrorReporter
import app.googlepay.payment.GooglePayPaymentRepository
import app.mapper7.FareMapper
import app.maps.HomeScreenState
import app.notice.PseudoPushType
import app.order.create.CreateOrderPresenter
import app.order.data.DeliveryComponent
import app.order.data.DeliveryCostCalculationSection
import app.payment.model.CachePolicy
import app.order.model.DeliveryActiveOrder
import app.order.usecase.GetLocalActiveOrdersUseCase
import app.order4.OrderSystem
import app.outcome.Outcome
import app.payments.PaymentMethods
import app.payment.GooglePayRequest
import app.rx.schedulers.ioToMainCompletable
import app.rx.schedulers.ioToMainObservable
import app.rx.schedulers.ioToMainSingle
import app.section.DisableIncreasedDemandNotificationUseCase
import app.source.HomeMapStateUseCase
import app.user.sections.GetUserCorporateUseCase
import order.request.OrderRequestEntityHolder
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import resource.Resource
import ua.com.renritra.base.presentation.model.StateData
import ua.com.renritra.flowcore.base.step.CreateOrderFlow
import ua.com.renritra.usecase.order.flow.GetOrderFlowUseCase
import ua.com.renritra.util.LiveDataEvent
import ui.base2.RxViewModel

/**
 * The delivery create-order screen: builds the order entity from the request, keeps its cost up to
 * date through the order creation section, and creates the order once the cost is valid.
 */
class DeliveryOrderFlowViewModel(
    override val errorReporter: ErrorReporter,
    private val orderCreation: DeliveryCostCalculationSection,
    private val createOrderProvider: OrderRequestEntityHolder,
    private val orderCreator: DeliveryOrderCreator,
    private val activeOrderSection: DeliveryComponent.OrderActions,
    private val getLocalActiveOrdersUseCase: GetLocalActiveOrdersUseCase,
    private val getUserCorporateUseCase: GetUserCorporateUseCase,
    private val homeMapStateUseCase: HomeMapStateUseCase,
    private val disableIncreasedDemandNotificationUseCase: DisableIncreasedDemandNotificationUseCase,
    private val googlePayPaymentRepository: GooglePayPaymentRepository
) : RxViewModel() {

    private var isCostRequested = false
    private var createOrderPresenter: CreateOrderPresenter? = null
    private val startContentLiveData = MutableLiveData<CreateOrderFlow?>()
    private val createOrderLiveData = MutableLiveData<StateData<DeliveryActiveOrder>>()
    private val mapStateLiveData = MutableLiveData<HomeScreenState>()

    val orderCostLiveData = MutableLiveData<StateData<DeliveryUIOrderCost>>()
    val flowEventLiveData = MutableLiveData<LiveDataEvent<PseudoPushType>>()

    val mapState: LiveData<HomeScreenState>
        get() = mapStateLiveData

    /** Set by startOrderFlow; reading it before the flow starts throws. */
    val createOrderEntity: CreateOrderPresenter
        get() = checkNotNull(createOrderPresenter) { "The order flow is not started" }

    val orderRequest: DeliveryUIOrderRequest
        get() = createOrderEntity.getOrderRequest()

    val orderFlowData: CreateOrderFlow?
        get() = startContentLiveData.value

    /**
     * A cost is valid when the last cost state is a success; otherwise the error of the last
     * state (or a missing-cost error) is the failure.
     */
    val orderCostAvailability: Outcome<DeliveryUIOrderCost>
        get() {
            isCostRequested = false
            return when (val state = orderCostLiveData.value) {
                is StateData.Success -> Outcome.Success(state.data)
                is StateData.Error -> Outcome.Failure(state.exception)
                else -> Outcome.Failure(IllegalStateException("The order cost is not calculated"))
            }
        }

    /**
     * Builds the order entity once per view model, as the session's entity that the delivery host
     * edits the route of, subscribes to its cost and to the map state, and hands out the steps of the flow.
     */
    fun startOrderFlow(orderRequest: DeliveryUIOrderRequest, returnFromActiveOrder: Boolean): LiveData<CreateOrderFlow?> {
        if (createOrderPresenter == null) {
            createOrderProvider.createOrderRequestEntity(orderRequest, returnFromActiveOrder)
                .subscribe({ section ->
                    createOrderPresenter = section as CreateOrderPresenter
                    subscribeOrderCost()
                    startContentLiveData.value = GetOrderFlowUseCase().execute()
                }, errorConsumer)
                .addDisposable()
            homeMapStateUseCase.getUpdates()
                .ioToMainObservable()
                .subscribe({ mapStateLiveData.value = it }, errorConsumer)
                .addDisposable()
        }
        return startContentLiveData
    }

    private fun subscribeOrderCost() {
        val mapper = FareMapper()
        orderCreation.setCallback(DeliveryCostCalculationSection.Callback { e -> orderCostLiveData.postValue(StateData.Error(e)) })
        orderCreation.getOrderEvents()
            .ioToMainObservable()
            .subscribe({ resource ->
                orderCostLiveData.value = when (resource) {
                    is Resource.Success -> StateData.Success(mapper.map(resource.data).also { createOrderEntity.setCost(it) })
                    is Resource.Error -> StateData.Error(resource.exception)
                    is Resource.Loading -> StateData.Loading()
                }
            }, errorConsumer)
            .addDisposable()
        // A pick-up or drop-off moved (on the delivery host) is estimated again.
        Observable.merge<Any>(createOrderEntity.getStartAddressSubject(), createOrderEntity.getFinishAddressesSubject())
            .subscribe({ requestCost() }, errorConsumer)
            .addDisposable()
        requestCost()
    }

    /** The cost is calculated for the entity's price request, as the delivery info screen asks for it. */
    private fun requestCost() {
        orderCreation.setOrderState(createOrderEntity.getPriceRequest())
    }

    fun isCostRequested(): Boolean = isCostRequested

    fun markCostRequested() {
        isCostRequested = true
        requestCost()
    }

    fun clearCostCalculationCallback() {
        orderCreation.setCallback(null)
    }

    /** The fare id the cost was calculated for is out of date: the cost is calculated again. */
    fun onOrderError4391() {
        requestCost()
    }

    /** The cost calculation is no longer valid: the section is reset before the next request. */
    fun onOrderError4241() {
        orderCreation.refresh()
    }

    fun onAdjustPriceClicked() {
        requestCost()
    }

    /**
     * Creates the order from the entity, then answers with the active order it became: the creation
     * answers nothing, so the rider's active orders are loaded again, the newest last.
     */
    fun createOrder(): LiveData<StateData<DeliveryActiveOrder>> {
        createOrderLiveData.value = StateData.Loading()
        orderCreator.createOrder(createOrderEntity.createOrderRequest())
            .andThen(activeOrderSection.getOrdersList(CachePolicy.REMOTE_ONLY).map { it.last() })
            .ioToMainSingle()
            .subscribe({ createOrderLiveData.value = StateData.Success(it) },
                { createOrderLiveData.value = StateData.Error(it) })
            .addDisposable()
        return createOrderLiveData
    }

    /** The Google Pay payment id and card network become the order's payment method. */
    fun setGooglePayPaymentId(result: GooglePayRequest): Completable =
        googlePayPaymentRepository.getGooglePayPayment(result)
            .doOnSuccess { payment ->
                createOrderEntity.setPaymentType(createOrderEntity.getPaymentType().copy(paymentId = payment.paymentId, cardType = payment.network))
            }
            .ignoreElement()
            .ioToMainCompletable()

    fun getActiveOrders(): Single<List<DeliveryActiveOrder>> =
        getLocalActiveOrdersUseCase.fetchLocalOrders(GetLocalActiveOrdersUseCase.GetLocalActiveOrdersParams(OrderSystem.DELIVERY))
            .ioToMainSingle()

    fun isUserCorporate(): Boolean = getUserCorporateUseCase.getFlag()

    /** As for rides: not for corporate users, and not while cash is the selected payment. */
    fun isChangePaymentEnabled(): Boolean =
        !getUserCorporateUseCase.getFlag() && !PaymentMethods.isCash(createOrderEntity.getPaymentType().paymentType)

    fun disableIncreasedDemandNotification() {
        disableIncreasedDemandNotificationUseCase.disable()
    }

    /** Drops the subscriptions and the entity, so the next start builds a fresh flow. */
    fun releaseResources() {
        disposables.clear()
        clearCostCalculationCallback()
        createOrderPresenter = null
        orderCostLiveData.value = StateData.Loading()
        isCostRequested = false
    }
}
