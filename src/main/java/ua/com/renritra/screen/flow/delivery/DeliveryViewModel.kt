/*
 * Keeps the delivery recipient form state for a ride order and passes each change back to the
 * order form presenter. initialize must run first: it stores the car class, streams cost updates
 * into cost, then loads the user and the insurance list together to build the first DeliveryState.
 * Most later calls read stateLiveData.value with !!, so they throw until that load has finished.
 * Door toggles, the first load and submit all send a copied car class through setCarClass, and
 * close requests go out as one-shot events on closeEvents.
 */
package ua.com.renritra.screen.flow.delivery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.address.Contact
import app.address.OrderOptions
import app.analytics5.MapEventTracker
import app.city2.Product2 as Product
import app.city2.User
import app.home.AppContextHolder
import app.home.InsuranceData
import app.home.InsuranceDataProvider
import app.order.ui.UiCarClass
import ua.com.renritra.domain.contract.AppLocaleProvider
import app.ride.OrderCostFares
import ua.com.renritra.util.LiveDataEvent
import app.ui.postEvent
import app.user.sections.GetCachedCityUseCase
import app.user.sections.UserProvider
import app.rx.schedulers.ioToMainSingle
import delivery.flow.ToDoorSurchargeUseCase
import delivery.order.DeliveryCloseAction
import delivery.order.DeliveryState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import ul.DeliveryMoney
import order4.OrderUpdateApi
import order5.OrderFormPresenter
import order.request.OrderRequestEntityHolder
import app.phone.PhoneCountry
import resource.Resource
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel

class DeliveryViewModel(
    private val costCalculator: OrderUpdateApi,
    private val createOrderProvider: OrderRequestEntityHolder,
    private val getMeUseCase: UserProvider,
    private val getInsuranceInfosUseCase: InsuranceDataProvider,
    private val getToDoorSurchargeUseCase: ToDoorSurchargeUseCase,
    private val analyticsEventParamsUseCase: MapEventTracker,
    private val getCachedCityUseCase: GetCachedCityUseCase,
    private val localeProvider: AppLocaleProvider,
    private val getDeliveryTypeAnalyticsEventPropertyValueUseCase: AppContextHolder
) : RiderBaseViewModel() {

    /**
     * Set only in initialize and never reassigned, so every copy sent to the router starts from
     * the car class as first passed in, not from earlier copies; reading it before initialize
     * throws.
     */
    private lateinit var carClass: UiCarClass
    private val stateLiveData = MutableLiveData<DeliveryState>()
    private val costLiveData = MutableLiveData<Resource<OrderCostFares>>()
    private val closeEventLiveData = MutableLiveData<LiveDataEvent<DeliveryCloseAction>>()

    internal val state: LiveData<DeliveryState> get() = stateLiveData
    val cost: LiveData<Resource<OrderCostFares>> get() = costLiveData
    val closeEvents: LiveData<LiveDataEvent<DeliveryCloseAction>> get() = closeEventLiveData

    /**
     * Resolved again on every access; it is null whenever the holder's entity is not an
     * OrderFormPresenter.
     */
    private val router: OrderFormPresenter? get() = createOrderProvider.getOrderRequestEntity() as? OrderFormPresenter

    /**
     * False when there is no router, otherwise it mirrors the router's isCardPayment flag.
     */
    val isRouterReady: Boolean
        get() = router?.isCardPayment ?: false

    /**
     * Throws a NullPointerException until onDataLoaded has set the first state.
     */
    private val currentDelivery get() = stateLiveData.value!!.delivery

    /**
     * zipWith waits for both sources, so an error in either one goes to defaultHandleException and
     * no state is ever set.
     */
    private fun loadDeliveryData() = getMeUseCase.getUsers()
        .zipWith(getInsuranceInfosUseCase.insuranceData) { user, insuranceInfos -> Pair(user, insuranceInfos) }
        .ioToMainSingle()
        .subscribe(::onDataLoaded, ::defaultHandleException).addDisposable()

    /**
     * Takes the first insurance entry whose product is DELIVERY, or null when there is none.
     */
    private fun onDataLoaded(p: Pair<User, List<InsuranceData>>) {
        val delivery = defaultDelivery(p.first, carClass)

        stateLiveData.value = DeliveryState(true, delivery, p.second.find { it.productInsuranceInfo.product == Product.DELIVERY })

        // Applies the loaded delivery to the car class after a short delay
        Single.just("")
            .delay(SET_CAR_CLASS_DELAY_MILLIS, TimeUnit.MILLISECONDS)
            .ioToMainSingle()
            .subscribe { _ -> setCarClass(carClass.copy(delivery = delivery)) }.addDisposable()
    }

    /**
     * Apartment info is kept only for door delivery; for example, with byDoor false, entrance "3"
     * is dropped and apartmentInfo becomes null.
     */
    private fun buildDelivery(
        name: String,
        dialCode: String,
        phone: String,
        entrance: String,
        floor: String,
        apartment: String
    ): OrderOptions.Delivery {
        val state = stateLiveData.value!!
        return state.delivery.copy(
            recipientName = name,
            recipientPhone = OrderOptions.UIPhone(dialCode, phone),
            apartmentInfo = if (state.delivery.byDoor) OrderOptions.UIApartmentInfo(entrance, floor, apartment) else null
        )
    }

    /**
     * An existing delivery on the car class wins; otherwise the recipient is blank and the dial
     * code is the city's calling code, falling back to "+380" when the city has none.
     */
    private fun defaultDelivery(user: User, carClass: UiCarClass): OrderOptions.Delivery {
        val callingCode = user.city.callingCode
        return carClass.delivery ?: OrderOptions.Delivery(
            byDoor = false,
            recipientName = "",
            recipientPhone = OrderOptions.UIPhone(callingCode ?: "+380", ""),
            apartmentInfo = null
        )
    }

    /**
     * Turns door delivery off, clears refill and pushes the result to the router at once;
     * startLoading does the same with byDoor true.
     */
    fun finishLoading() {
        currentDelivery.copy(byDoor = false).also {
            stateLiveData.value = stateLiveData.value!!.copy(refill = false, delivery = it)
            setCarClass(carClass.copy(delivery = it))
        }
    }

    /**
     * CityID is an empty string when no city is cached.
     */
    fun onExitClicked() {
        val city = getCachedCityUseCase.getCity()
        val eventInfo = mapOf(
            "CityID" to (city?.id ?: ""),
            "news" to "false",
            "language" to localeProvider.provideCurrentAppLocale()
        )
        trackEvent("exit_delivery", eventInfo)

        closeEventLiveData.postEvent(DeliveryCloseAction.CLOSE_WITHOUT_ORDER)
    }

    /**
     * Only the contact's first phone is parsed, and an empty string is used when it has none;
     * postValue makes the state update asynchronous, with refill set to true.
     */
    fun updateNameAndPhone(nameAndPhone: Contact) {
        val phone = PhoneCountry.toPhone(nameAndPhone.phones.firstOrNull().orEmpty())
        val delivery = stateLiveData.value!!
        val updatedDelivery = delivery.delivery.copy(
            recipientName = nameAndPhone.name,
            recipientPhone = OrderOptions.UIPhone(phone.dialCode, phone.number)
        )
        stateLiveData.postValue(delivery.copy(delivery = updatedDelivery, refill = true))
    }

    fun startLoading() {
        currentDelivery.copy(byDoor = true).also {
            stateLiveData.value = stateLiveData.value!!.copy(refill = false, delivery = it)
            setCarClass(carClass.copy(delivery = it))
        }
    }

    /**
     * Ignored unless a cost Resource that carries data has already arrived, so the screen stays
     * open until then.
     */
    fun submitOrder(name: String, dialCode: String, phone: String, entrance: String, floor: String, apartment: String) {
        if (costLiveData.value?.getDataOrNull() != null) {
            val delivery = buildDelivery(name, dialCode, phone, entrance, floor, apartment)

            setCarClass(carClass.copy(delivery = delivery))
            closeEventLiveData.postEvent(DeliveryCloseAction.CLOSE_WITH_ORDER)
        }
    }

    /**
     * Each call starts a new fetch that runs only when the caller subscribes.
     */
    fun observeToDoorSurcharge(): Single<DeliveryMoney> = getToDoorSurchargeUseCase.execute().ioToMainSingle()

    /**
     * Calling this again adds a second cost subscription and reloads the data.
     */
    fun initialize(carClass: UiCarClass) {
        this.carClass = carClass

        costCalculator.getOrderUpdates()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { costLiveData.postValue(it) },
                { defaultHandleException(it) }
            ).addDisposable()

        loadDeliveryData()
        trackMainScreenOpened()
    }

    /**
     * Same parameters as the exit event, plus a fixed section value.
     */
    private fun trackMainScreenOpened() {
        val city = getCachedCityUseCase.getCity()
        val eventInfo = mapOf(
            "CityID" to (city?.id ?: ""),
            "news" to "false",
            "language" to localeProvider.provideCurrentAppLocale(),
            "section" to "ride_hailing"
        )
        trackEvent("main_screen_delivery", eventInfo)
    }

    /**
     * Does nothing when there is no router.
     */
    private fun setCarClass(carClass: UiCarClass) {
        router?.selectCarClass(carClass)
    }

    private fun trackEvent(eventName: String, params: Map<String, Any>) {
        analyticsEventParamsUseCase.track(eventName, params)
    }

    companion object {
        private const val SET_CAR_CLASS_DELAY_MILLIS = 1000L
    }
}
