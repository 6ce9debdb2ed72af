package ua.com.renritra.screen.orderdetails

import analytics.TripsEventUseCase
import analytics.TripsParamEventUseCase
import analytics.TripsParamEventUseCase.PropertyParams
import city.GetCitySettingsUseCase
import app.address.StoreLink
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.city2.User
import app.order4.OrderSystem
import orders.OrderDetailsUseCase
import orders.OrderDetailsUseCase.OrderUidParam
import ua.com.renritra.domain.usecase.order.SendOrderReportUseCase
import orders.SendOrderReportUseCase.OrderReportParam
import app.rx.schedulers.ioToMainCompletable
import app.rx.schedulers.ioToMainSingle
import app.geo.RemoteConfigSection
import support.GetSocialNetworkUseCase
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel
import ua.com.renritra.domain.usecase.user.GetMeUseCase

class OrderDetailsViewModel(
    private val getMeUseCase: GetMeUseCase,
    private val sendOrderReportUseCase: SendOrderReportUseCase,
    private val reportAccidentUseCase: OrderDetailsUseCase,
    private val tripsEventUseCase: TripsEventUseCase,
    private val tripsParamEventUseCase: TripsParamEventUseCase,
    private val remoteConfigSection: RemoteConfigSection,
    private val getSupportSocialNetworksItemsUseCase: GetSocialNetworkUseCase,
    private val getCitySettingsUseCase: GetCitySettingsUseCase,
) : RiderBaseViewModel() {

    /**
     * Stays null until loadMe has delivered a user; it is also left null if that load fails, so
     * readers must handle null.
     */
    private var _me: User? = null
    val me: User?
        get() = _me

    /**
     * Fire-and-forget: the subscription is tied to the view model's disposables, so a result
     * arriving after clearing is dropped.
     */
    fun loadMe() {
        getMeUseCase.getUsers()
            .ioToMainSingle()
            .subscribe({ _me = it }, ::defaultHandleException).addDisposable()
    }

    /**
     * Delegates to the use case's cancelOrder with the order uid; the Completable is cold and does
     * nothing until the caller subscribes.
     */
    fun reportAccident(orderUid: String): Completable =
        reportAccidentUseCase.cancelOrder(OrderUidParam(orderUid)).ioToMainCompletable()

    /**
     * The parameter order differs from this method's: the report param takes uid, system, then
     * email.
     */
    fun sendOrderReport(orderUid: String, email: String, orderSystem: OrderSystem): Completable =
        sendOrderReportUseCase
            .sendOrderReport(OrderReportParam(orderUid, orderSystem, email))
            .ioToMainCompletable()

    fun getRemoteConfigInt(): Int = remoteConfigSection.getRemoteConfigInt()

    /**
     * Not switched to the main thread here, unlike the other calls in this class, so the caller
     * picks its schedulers.
     */
    fun getSupportSocialNetworksItems(): Single<List<StoreLink>> =
        getSupportSocialNetworksItemsUseCase.observeItems()

    fun sendTripsEvent(event: String) {
        tripsEventUseCase.trackScreen(event)
    }

    fun sendTripsParamEvent(event: String, propertyKey: String, propertyValue: String) {
        tripsParamEventUseCase.send(PropertyParams(event, propertyKey, propertyValue))
    }
}
