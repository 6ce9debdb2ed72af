/*
 * Gives the order-details screen its data and actions by passing calls through to injected
 * providers. The current user is fetched once by loadMe and cached for the me getter. The
 * cancellation and report calls return cold Completables that switch to the main thread, and the
 * caller must subscribe to them. Social-network items, the remote-config int and analytics events
 * are plain pass-throughs.
 */
package ua.com.renritra.screen.orderdetails

import app.analytics5.PropertyEventTracker
import app.analytics5.ScreenTracker
import app.home.CitySettingsSource
import app.address.StoreLink
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.city2.User
import app.order4.OrderSystem
import app.order.OrderActionExecutor
import app.order.OrderReportSender
import app.rx.schedulers.ioToMainCompletable
import app.rx.schedulers.ioToMainSingle
import app.geo.RemoteConfigSection
import navigation.CityItemsSource
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel
import app.user.sections.UserProvider

class OrderDetailsViewModel(
    private val getMeUseCase: UserProvider,
    private val sendOrderReportUseCase: OrderReportSender,
    private val reportAccidentUseCase: OrderActionExecutor,
    private val tripsEventUseCase: ScreenTracker,
    private val tripsParamEventUseCase: PropertyEventTracker,
    private val remoteConfigSection: RemoteConfigSection,
    private val getSupportSocialNetworksItemsUseCase: CityItemsSource,
    private val getCitySettingsUseCase: CitySettingsSource,
) : RiderBaseViewModel() {

    /**
     * Stays null until the first loadMe call succeeds, and is not cleared again after that.
     */
    private var _me: User? = null
    val me: User?
        get() = _me

    /**
     * Subscribes right away and keeps the disposable in the base class, so it is disposed with the
     * view model. If the call fails, the error goes to defaultHandleException and the cached user
     * keeps its old value.
     */
    fun loadMe() {
        getMeUseCase.getUsers()
            .ioToMainSingle()
            .subscribe({ _me = it }, ::defaultHandleException).addDisposable()
    }

    /**
     * Runs cancelOrder for the given order uid. Nothing happens until the caller subscribes.
     */
    fun reportAccident(orderUid: String): Completable =
        reportAccidentUseCase.cancelOrder(OrderActionExecutor.Param(orderUid)).ioToMainCompletable()

    /**
     * The email comes after the order system in the Param constructor, which is a different order
     * from this method's own parameters.
     */
    fun sendOrderReport(orderUid: String, email: String, orderSystem: OrderSystem): Completable =
        sendOrderReportUseCase
            .sendOrderReport(OrderReportSender.Param(orderUid, orderSystem, email))
            .ioToMainCompletable()

    fun getRemoteConfigInt(): Int = remoteConfigSection.getRemoteConfigInt()

    /**
     * Unlike the other Rx calls here, this one is returned without ioToMainSingle, so the caller
     * picks the threads.
     */
    fun getSupportSocialNetworksItems(): Single<List<StoreLink>> =
        getSupportSocialNetworksItemsUseCase.observeItems()

    fun sendTripsEvent(event: String) {
        tripsEventUseCase.trackScreen(event)
    }

    fun sendTripsParamEvent(event: String, propertyKey: String, propertyValue: String) {
        tripsParamEventUseCase.send(PropertyEventTracker.Param(event, propertyKey, propertyValue))
    }
}
