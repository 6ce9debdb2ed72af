/*
 * Holds the state of the delivery order info screen in two LiveData: the selected car class with
 * its order info, and a DeliveryInfoState that the UI reads. selectCarClass must come first,
 * because it stores the car class and asynchronously loads the user and insurance data that build
 * the state. Until that load succeeds, every method that reads stateLiveData.value!! throws. Each
 * edit copies the new OrderInfo into both holders. Exit and confirm post close events and report
 * analytics through trackEvent.
 */
package ua.com.renritra.delivery.presentation.mvvm.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import usecases.GetCachedCityUseCase
import usecases.GetMeUseCase
import insurance.GetDeliveryTypeAnalyticsEventPropertyValueUseCase
import insurance.GetInsuranceInfosUseCase
import io.reactivex.Single
import events.Event
import events.postEvent
import entities.OrderType
import entities.UserInfo
import state.DeliveryInfoState
import state.DoorSurcharge
import surcharge.GetToDoorSurchargeUseCase
import carclass.CarClassOrderInfo
import order.DeliveryOrderInfo
import order.NameAndPhone
import utils.PhoneFormatter
import ua.com.renritra.delivery.presentation.mvvm.base.DeliveryBaseViewModel
import ua.com.renritra.domain.contract.AppLocaleProvider
import analytics.AutocompleteParamEventUseCase
import navigation.CloseEvent
import ua.com.renritra.util.rx.doOnIOSubscribeOnMain
import phone.PhoneParser

class DeliveryOrderInfoFlowViewModel(
    private val getMeUseCase: GetMeUseCase,
    private val getInsuranceInfosUseCase: GetInsuranceInfosUseCase,
    private val getToDoorSurchargeUseCase: GetToDoorSurchargeUseCase,
    private val analyticsEventParamsUseCase: AutocompleteParamEventUseCase,
    private val getCachedCityUseCase: GetCachedCityUseCase,
    private val localeProvider: AppLocaleProvider,
    private val getDeliveryTypeAnalyticsEventPropertyValueUseCase: GetDeliveryTypeAnalyticsEventPropertyValueUseCase
) : DeliveryBaseViewModel() {

    /**
     * Null until selectCarClass; while null, updateCarClassOrderInfo leaves it null and
     * loadDeliveryData's result is discarded.
     */
    private val orderInfoLiveData = MutableLiveData<CarClassOrderInfo?>()

    /**
     * Set only by a successful loadDeliveryData, then replaced by copies on each edit.
     */
    private val stateLiveData = MutableLiveData<DeliveryInfoState>()

    /**
     * Receives CLOSE_WITHOUT_ORDER from onExitClicked or CLOSE_WITH_ORDER from onOrderConfirmed.
     */
    private val closeEventLiveData = MutableLiveData<Event<CloseEvent>>()

    /**
     * Returned unsubscribed, so the caller owns the subscription and its disposal.
     */
    fun observeToDoorSurcharge(): Single<DoorSurcharge> =
        getToDoorSurchargeUseCase()
            .doOnIOSubscribeOnMain()

    fun selectCarClass(carClass: CarClassOrderInfo) {
        // Must be set before the load starts, because the load's success callback returns early
        // when this is null.
        orderInfoLiveData.value = carClass
        loadDeliveryData()
        trackMainScreenShown()
    }

    /**
     * Switches to non-door delivery and marks the state not ready; resetRecipient does the reverse
     * with isToDoor = true.
     */
    fun resetOrderInfo() {
        val info = getCurrentOrderInfo().copy(isToDoor = false)
        updateCarClassOrderInfo(info)
        stateLiveData.value = stateLiveData.value!!.copy(isReady = false, orderInfo = info)
    }

    fun onExitClicked() {
        trackEvent(
            "exit_delivery",
            mapOf("CityID" to (getCachedCityUseCase()?.id ?: ""), "news" to "false", "language" to localeProvider.provideCurrentAppLocale())
        )
        closeEventLiveData.postEvent(CloseEvent.CLOSE_WITHOUT_ORDER)
    }

    fun updateNameAndPhone(nameAndPhone: NameAndPhone) {
        // Only the first phone is used; an empty list parses an empty string.
        val phoneParsedData = PhoneParser.parse(nameAndPhone.phones.firstOrNull().orEmpty())
        val state = stateLiveData.value!!
        val newInfo = state.orderInfo.copy(
            phone = DeliveryOrderInfo.PhoneNumber(phoneParsedData.dialCode, phoneParsedData.phone),
            name = nameAndPhone.name
        )
        updateCarClassOrderInfo(newInfo)
        // postValue delivers later on the main thread, so reading stateLiveData.value right after
        // this still returns the old state.
        stateLiveData.postValue(state.copy(orderInfo = newInfo, isReady = true))
    }

    fun resetRecipient() {
        val info = getCurrentOrderInfo().copy(isToDoor = true)
        updateCarClassOrderInfo(info)
        stateLiveData.value = stateLiveData.value!!.copy(isReady = false, orderInfo = info)
    }

    fun onOrderConfirmed(
        name: String,
        dialCode: String,
        phone: String,
        entrance: String,
        floor: String,
        apartment: String
    ) {
        // Only the car class holder receives the confirmed fields; stateLiveData keeps its
        // previous order info.
        updateCarClassOrderInfo(buildUpdatedOrderInfo(name, dialCode, phone, entrance, floor, apartment))
        trackContinueClicked(dialCode, phone, name)
        closeEventLiveData.postEvent(CloseEvent.CLOSE_WITH_ORDER)
    }

    private fun updateCarClassOrderInfo(orderInfo: DeliveryOrderInfo.OrderInfo) {
        orderInfoLiveData.value = orderInfoLiveData.value?.copy(orderInfo = orderInfo)
    }

    private fun buildUpdatedOrderInfo(
        name: String,
        dialCode: String,
        phone: String,
        entrance: String,
        floor: String,
        number: String
    ): DeliveryOrderInfo.OrderInfo {
        val state = stateLiveData.value!!
        val orderInfo = state.orderInfo
        // Address details only apply to door-to-door delivery
        val addressDetails: DeliveryOrderInfo.AddressDetails? =
            if (orderInfo.isToDoor) DeliveryOrderInfo.AddressDetails(entrance, floor, number) else null

        // For example, with isToDoor false, entrance "2" and floor "5" are dropped and address
        // becomes null.
        return orderInfo.copy(
            name = name,
            phone = DeliveryOrderInfo.PhoneNumber(dialCode, phone),
            address = addressDetails
        )
    }

    /**
     * A preset order info on the car class wins. Otherwise the default is pickup with an empty
     * name and phone, with the dial code taken from the user's contact or the "+380" fallback.
     */
    private fun resolveOrderInfo(userInfo: UserInfo, carClassOrderInfo: CarClassOrderInfo): DeliveryOrderInfo.OrderInfo =
        carClassOrderInfo.orderInfo ?: DeliveryOrderInfo.OrderInfo(
            isToDoor = false,
            name = "",
            phone = DeliveryOrderInfo.PhoneNumber(userInfo.contact.countryCode ?: "+380", ""),
            address = null
        )

    /**
     * zipWith emits only when both calls succeed; an error from either goes to
     * defaultHandleException. The subscription is tied to the ViewModel through addDisposable.
     */
    private fun loadDeliveryData() =
        getMeUseCase.execute()
            .zipWith(getInsuranceInfosUseCase.execute()) { user, insuranceInfos ->
                Pair(user, insuranceInfos)
            }
            .doOnIOSubscribeOnMain()
            .subscribe(
                { result ->
                    val orderInfo = orderInfoLiveData.value ?: return@subscribe
                    val resolvedOrderInfo = resolveOrderInfo(result.first, orderInfo)
                    // Picks the first insurance whose product type is DELIVERY, or null if none
                    // matches.
                    val insuranceInfo = result.second.firstOrNull { it.product.type == OrderType.DELIVERY }

                    // Replaces the whole state, so isReady becomes true even after an earlier
                    // reset.
                    stateLiveData.value = DeliveryInfoState(
                        isReady = true,
                        orderInfo = resolvedOrderInfo,
                        insuranceInfo = insuranceInfo
                    )
                },
                ::defaultHandleException
            )
            .addDisposable()

    private fun trackMainScreenShown() {
        trackEvent(
            "main_screen_delivery",
            mapOf(
                "CityID" to (getCachedCityUseCase()?.id ?: ""),
                "news" to "false",
                "language" to localeProvider.provideCurrentAppLocale(),
                "section" to "delivery"
            )
        )
    }

    private fun trackContinueClicked(dialCode: String, phone: String, name: String) {
        trackEvent(
            "main_screen_delivery_continue",
            mapOf(
                "CityID" to (getCachedCityUseCase()?.id ?: ""),
                "news" to "false",
                "language" to localeProvider.provideCurrentAppLocale(),
                "section" to "delivery",
                "recipient" to mapOf(
                    "phone" to PhoneFormatter.format(dialCode, phone),
                    "name" to name
                ),
                "delivery_type" to getDeliveryTypeAnalyticsEventPropertyValueUseCase(orderInfoLiveData.value?.orderInfo?.isToDoor)
            )
        )
    }

    /**
     * Throws a NullPointerException if called before loadDeliveryData has produced a state.
     */
    private fun getCurrentOrderInfo(): DeliveryOrderInfo.OrderInfo =
        stateLiveData.value!!.orderInfo

    private fun trackEvent(event: String, params: Map<String, Any?>) {
        analyticsEventParamsUseCase.track(event, params)
    }

    fun getOrderInfo(): CarClassOrderInfo? =
        orderInfoLiveData.value

    fun getCloseEvent(): LiveData<Event<CloseEvent>> =
        closeEventLiveData

    fun getStateLiveData(): LiveData<DeliveryInfoState> =
        stateLiveData
}
