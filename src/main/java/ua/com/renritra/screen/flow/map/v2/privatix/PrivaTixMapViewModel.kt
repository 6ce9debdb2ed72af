/*
 * View model for a pickup map screen. It exposes the user's city through LiveData and resolves
 * nearby addresses and the city for a coordinate as Single streams wrapped by ioToMainSingle. It
 * filters the saved last address by the current city and forwards pickup-point analytics to the
 * tracker. initMap must run before enableMap, which does nothing while no map has been built.
 */
package ua.com.renritra.screen.flow.map.v2.privatix

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.city2.City
import app.geo2.GetAddressesNearestUseCase
import app.geo2.GetCurrentAddressUseCase
import app.geo2.GetUserCityUseCase
import app.map.markers.LocationLiveData
import app.payment.model.AppRepository as DataSections
import app.payment.model.isPoor
import app.ride2.PickupAnalyticsTracker
import app.user.sections.UserStateProvider
import order4.OrderFacade as ConfigSections
import app.util3.ioToMainFlowable
import app.rx.schedulers.ioToMainSingle

import address.Address2
import address.AddressesNearest

import io.reactivex.rxjava3.core.Single

import resource.DataWrapper

import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel

import geo.LatLng2

class PrivaTixMapViewModel(
    private val getUserCityUseCase: UserStateProvider,
    private val getAddressesNearestUseCase: GetAddressesNearestUseCase,
    private val getLastAddressUseCase: GetCurrentAddressUseCase,
    private val userSection: DataSections.RiderRepository,
    private val remoteConfigSection: ConfigSections.OrderSettingsApi,
    private val getUserCityByLocationUseCase: GetUserCityUseCase,
    private val sendPickupPointsAnalyticsEventUseCase: PickupAnalyticsTracker,
    private val appSection: DataSections.UserState
) : RiderBaseViewModel() {

    /**
     * Filled from the user-state stream in onUserCityLoaded. Wrappers without data leave the last
     * posted city in place.
     */
    private val userCityLiveData = MutableLiveData<City>()
    private var map: LocationLiveData? = null

    private fun loadUserCity() {
        // Every call opens a new subscription and registers it through addDisposable. Repeated
        // calls to getUserCityLiveData stack subscriptions that post into the same LiveData.
        addDisposable(
            getUserCityUseCase.getUserStates().ioToMainFlowable()
                .subscribe(::onUserCityLoaded, ::onError)
        )
    }

    private fun onUserCityLoaded(dataWrapper: DataWrapper<City>) {
        dataWrapper.data?.let { userCityLiveData.postValue(it) }
    }

    fun getNearestAddresses(
        lat: Double,
        lng: Double,
        isStart: Boolean,
        enableCoords: Boolean
    ): Single<AddressesNearest> {
        val param = GetAddressesNearestUseCase.Param(lat, lng, isStart)
        // Without nearby addresses, fall back to an address built from the raw coordinates
        return getAddressesNearestUseCase.execute(param).map {
            // Example: with enableCoords true and no details at (50.45, 30.52), the result holds
            // one address built from those coordinates and the user's city id. With enableCoords
            // false, the empty result is returned as is.
            if (enableCoords && it.details.isEmpty()) {
                it.copy(details = listOf(Address2.fromCoordinates(lat, lng, userSection.getUserCityIdValue())))
            } else {
                it
            }
        }.ioToMainSingle()
    }

    // The last address is only returned when it belongs to the user's current city
    fun getLastAddress(): Address2? {
        val lastAddress = getLastAddressUseCase.getCurrentAddress()
        val currentCity = userSection.getUserCityIdValue()
        // Example: a saved address with cityId 3 is returned while the current city is 3. It
        // becomes null when the city is 5 or when no address is saved.
        return lastAddress?.let { if (currentCity == it.cityId) it else null }
    }

    fun getUserCityByLocation(latitude: Double, longitude: Double): Single<City> {
        val param = GetUserCityUseCase.Param(latitude, longitude)
        return getUserCityByLocationUseCase.getUserCity(param).ioToMainSingle()
    }

    fun initMap(context: Context): LocationLiveData {
        map = LocationLiveData.Builder(context)
            .build()
        // The map reference is kept so that enableMap can reach it later. Each call replaces the
        // earlier instance.
        return map!!
    }

    fun getUserCityLiveData(): LiveData<City> {
        // The subscription starts before the LiveData is handed back, so an observer added later
        // still receives the latest posted city.
        loadUserCity()
        return userCityLiveData
    }

    fun sendPinnedPickupEvent(pinLocation: LatLng2, selectedPickupPoint: LatLng2) {
        sendPickupPointsAnalyticsEventUseCase.track(
            PickupAnalyticsTracker.PickupScreenParams.PriorityPickupPointSelected(
                pinLocation,
                selectedPickupPoint
            )
        )
    }

    fun sendPickupPointsEvent(pickupPoints: List<LatLng2>, pinLocation: LatLng2) {
        sendPickupPointsAnalyticsEventUseCase.track(
            PickupAnalyticsTracker.PickupScreenParams.PriorityPickupPointsShowed(
                pinLocation,
                pickupPoints
            )
        )
    }

    fun enableMap() {
        map?.setForceRequest(true)
    }

    /**
     * Read fresh from the order settings on every call, so nothing is cached here.
     */
    fun getRemoteConfigInt(): Int = remoteConfigSection.recommendedPickupPointGravityRange

    fun isFeatureEnabled(): Boolean = appSection.getQuality().isPoor()
}
