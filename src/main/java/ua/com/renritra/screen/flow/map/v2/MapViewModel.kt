/*
 * Serves the map screen as a view model that turns use-case and repository calls into Rx streams
 * and LiveData the UI can consume. One-shot reads (nearby drivers, addresses, cities, route
 * polylines) and long-lived streams (driver positions, route and fare updates, selected product)
 * are wrapped for the UI. Driver streams are paired with a freshly rendered car bitmap. Map
 * padding reaches mapStateLiveData only after getMapState has started its subscription. The
 * remaining methods forward saves and analytics events, and look up remote-config experiment
 * groups with a DEFAULT fallback where the group name is unknown.
 */
package ua.com.renritra.screen.flow.map.v2

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import address.Address2
import address.AddressesNearest
import address.RestrictedPickupSector
import address.RestrictedPickupSectorPoint
import app.util.formatFullAddress
import app.analytics5.MapEventTracker
import app.analytics5.ScreenTracker
import ua.com.renritra.domain.contract.AppLocaleProvider
import app.payment.model.AppRepository as AppSections
import app.payment.model.isPoor
import app.carclass2.CarIconRenderer
import app.auth.AuthModeResolver
import app.city2.City
import app.user.sections.GetCachedCityUseCase
import app.mapper.OrderMapper as CityMapper
import app.driver.DriversLocation
import geo.LatLng2
import app.delivery.FareDistance2
import app.order.data.DeliveryCostCalculationSection
import app.order.usecase.ObserveDriverLocationUseCase as GetDeliveryDriverLocationUseCase
import app.delivery4.ActiveOrderDriverRoute2
import growth.analytics.EtaOnMapGroupProvider
import app.geo2.CacheClearer
import app.geo2.DriverLocationHolder
import app.geo2.GetAddressesNearestUseCase
import app.geo2.GetCityByIdUseCase
import app.geo2.GetCurrentAddressUseCase
import app.geo2.GetDriverRouteUseCase as GetDriverLocationUseCase
import app.geo2.GetNearbyDriversUseCase
import app.geo2.GetUserCityUseCase
import app.geo2.ObserveDataStreamUseCase
import app.geo2.ObserveDeliveryDataStreamUseCase
import app.geo2.SaveLocationUseCase
import app.geo2.SearchAddressesUseCase
import app.geo2.UpdateLocationUseCase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import app.map.markers.LocationLiveData
import data.location.PutHomeMapStateUseCase
import data.location.PutPinLocationUseCase
import data.location.PutUserLocationUseCase
import data.location.SubscribeGoogleLabelPaddingUpdateUseCase
import app.maps.GoogleMapPadding
import app.maps.HomeScreenState
import order4.OrderFacade as OrderSections
import order4.OrderUpdateApi
import app.order.GetSelectedProductUseCase
import app.order.ObserveSelectedProductUseCase
import resource.DataWrapper
import app.ride2.PickupAnalyticsTracker
import app.ride2.TimeProviderHolder
import app.order4.Route
import app.rx.schedulers.ioToMainObservable
import app.rx.schedulers.ioToMainSingle
import app.sharing.OrderShareTextProvider
import app.analytics3.TrackingHelper
import route.model.TrafficPolyline
import app.mapper2.TripLocationMapper
import app.address.UIAddress
import ua.com.renritra.domain.models.SelectedProduct
import ua.com.renritra.domain.models.growth.CancelBtnGroup
import ua.com.renritra.domain.models.growth.DriverSearchStatusLoaderGroup
import ua.com.renritra.domain.models.growth.DriverSearchStatusProgressBarGroup
import ua.com.renritra.domain.models.growth.DriverSearchStatusVideoGroup
import ua.com.renritra.domain.models.growth.EtaOnMapGroup
import ua.com.renritra.domain.models.order.active.ActiveOrderDriverRoute
import ua.com.renritra.domain.models.order.create.FareDistance
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel

/**
 * Keeps little state of its own: the padding LiveData and the optional LocationLiveData.
 * Everything else is delegated per call to the injected collaborators. The one subscription made
 * here is registered through addDisposable2 from the base class.
 */
@StabilityInferred(parameters = 0)
class MapViewModel(
    private val getAddressesNearestUseCase: GetAddressesNearestUseCase,
    private val getUserCityByLocationUseCase: GetUserCityUseCase,
    private val getDriversLocationsUseCase: GetNearbyDriversUseCase,
    private val subscribeDriverLocationUseCase: GetDriverLocationUseCase,
    private val subscribeDeliveryDriverLocationUseCase: GetDeliveryDriverLocationUseCase,
    private val getRoutePointsUseCase: SearchAddressesUseCase,

    private val getDeliveryRoutePointsUseCase: OrderShareTextProvider,

    private val putLastFoundAddressUseCase: SaveLocationUseCase,
    private val putLastUserCurrentLocationAddressUseCase: UpdateLocationUseCase,

    private val putHomeMapStateUseCase: PutHomeMapStateUseCase,
    private val subscribeGoogleLabelBottomPaddingUpdateUseCase: SubscribeGoogleLabelPaddingUpdateUseCase,
    private val subscribeRoutePointsUpdateUseCase: ObserveDataStreamUseCase,

    private val subscribeDeliveryRoutePointsUpdateUseCase: ObserveDeliveryDataStreamUseCase,

    private val clearRouteUseCase: CacheClearer,
    private val eventUseCase: ScreenTracker,
    private val paramEventUseCase: MapEventTracker,
    private val putUserLocationUseCase: PutUserLocationUseCase,
    private val putPinLocationUseCase: PutPinLocationUseCase,
    private val unsubscribeDriverLocationUseCase: DriverLocationHolder,
    private val subscribeProductSelectedUseCase: ObserveSelectedProductUseCase,
    private val getCarMapIconUseCase: CarIconRenderer,
    private val costCalculationSection: OrderUpdateApi,
    private val deliveryCostCalculationSection: DeliveryCostCalculationSection,
    private val getCurrentTimeUseCase: TimeProviderHolder,
    private val getLastAddressUseCase: GetCurrentAddressUseCase,
    private val getCityByIdUseCase: GetCityByIdUseCase,
    private val getSelectedProductUseCase: GetSelectedProductUseCase,
    private val getCachedCityUseCase: GetCachedCityUseCase,

    private val remoteConfigSection: OrderSections.OrderSettingsApi,
    private val getCarTypeForMainScreenDriverIconUseCase: AuthModeResolver,
    private val appLocaleProvider: AppLocaleProvider,
    private val getEtaOnMapGroupUseCase: EtaOnMapGroupProvider,
    private val sendPickupPointsAnalyticsEventUseCase: PickupAnalyticsTracker,
    private val appSection: AppSections.UserState
) : RiderBaseViewModel() {

    // Renders a car marker bitmap for the given colour and car type. isOrderRunning defaults to
    // false, so the nearby-drivers map gets that variant, while both driver-tracking streams pass
    // true.
    private fun getCarMapIcon(
        vehicleColor: String,
        carType: String,
        isOrderRunning: Boolean = false
    ): Single<Bitmap> {
        val renderParam = CarIconRenderer.Param(
            vehicleColor = vehicleColor,
            carType = carType,
            isOrderRunning = isOrderRunning
        )
        return getCarMapIconUseCase.render(renderParam).ioToMainSingle()
    }

    // Receives only padding values that are not all zero from the label padding subscription, and
    // is exposed read-only through getMapState.
    private val mapStateLiveData = MutableLiveData<GoogleMapPadding>()
    // Null until createLocationLiveData runs, so enableLocationUpdates called before that does
    // nothing.
    private var locationLiveData: LocationLiveData? = null

    // Private because callers only get drivers together with their icon, through
    // getDriversWithIcons.
    private fun getDriversLocations(latitude: Double, longitude: Double): Single<DriversLocation> {
        return getDriversLocationsUseCase.getNearbyDrivers(GetNearbyDriversUseCase.Param(latitude, longitude))
            .ioToMainSingle()
    }

    // Any failure of the lookup is replaced by an AddressesNearest with null fields and empty
    // lists. Subscribers therefore get an empty result instead of an error and must treat it as
    // nothing found.
    fun getAddressesNearest(latitude: Double, longitude: Double): Single<AddressesNearest> {
        return getAddressesNearestUseCase.execute(
            GetAddressesNearestUseCase.Param(
                latitude,
                longitude,
                needGeocodeType = true
            )
        )
            .onErrorReturn { AddressesNearest(null, emptyList(), null, emptyList()) }
            .ioToMainSingle()
    }

    // Each route update from the delivery stream triggers a new icon render, and the pair is
    // emitted once that bitmap is ready. A failed render ends the whole stream, as any Rx error
    // does.
    fun observeDeliveryDriverLocation(
        orderUid: String,
        vehicleColor: String,
        carType: String,
        isNewSharedOrder: Boolean
    ): Observable<Pair<ActiveOrderDriverRoute2, Bitmap>> {
        return subscribeDeliveryDriverLocationUseCase.observe(
            GetDeliveryDriverLocationUseCase.ObserveDriverLocationParams(
                orderUid,
                isNewSharedOrder
            )
        ).flatMapSingle { route ->
            getCarMapIcon(vehicleColor, carType, isOrderRunning = true)
                .map { bitmap -> route to bitmap }
        }.ioToMainObservable()
    }

    fun getDeliveryRoutePoints(
        orderUid: String?,
        fullRoute: ArrayList<UIAddress>,
        needRoutingToDriver: Boolean
    ): Single<String> {
        // With fewer than two addresses there is no route, so an empty string is returned without
        // calling the provider. For example, a route holding only the pickup yields "".
        return if (fullRoute.size > 1) {
            getDeliveryRoutePointsUseCase.createShareText(OrderShareTextProvider.Param(
                TripLocationMapper().mapList(fullRoute),
                needRoutingToDriver,
                orderUid
            )
            ).ioToMainSingle()
        } else Single.just("")
    }

    // Same route-plus-bitmap pairing as observeDeliveryDriverLocation, but for regular orders,
    // using the driver route use case and the ActiveOrderDriverRoute model.
    fun observeDriverLocation(
        orderUid: String,
        vehicleColor: String,
        carType: String,
        isNewSharedOrder: Boolean
    ): Observable<Pair<ActiveOrderDriverRoute, Bitmap>> {
        val observeDriversStatus = subscribeDriverLocationUseCase.getDriverRoute(
            GetDriverLocationUseCase.Param(
                orderUid,
                isNewSharedOrder
            )
        ).flatMapSingle { route ->
            getCarMapIcon(vehicleColor, carType, isOrderRunning = true)
                .map { bitmap -> route to bitmap }
        }
        return observeDriversStatus.ioToMainObservable()
    }

    fun getTrafficPolyline(
        orderUid: String?,
        fullRoute: ArrayList<UIAddress>,
        needRoutingToDriver: Boolean
    ): Single<TrafficPolyline> {
        // The polyline is requested only when the route has at least two points and
        // isFeatureEnabled is false. Otherwise a placeholder with an empty polyline and traffic
        // level 0 is returned. For example, three addresses while getQuality reports poor yield
        // the placeholder, so callers must handle an empty polyline.
        return if (fullRoute.size > 1 && !isFeatureEnabled()) {
            getRoutePointsUseCase.searchAddresses(
                SearchAddressesUseCase.Param(
                    TripLocationMapper().mapList(fullRoute),
                    needRoutingToDriver,
                    orderUid
                )
            ).ioToMainSingle()
        } else Single.just(TrafficPolyline(overviewPolyline = "", trafficJamLevel = 0))
    }

    fun getDriversWithIcons(lat: Double, lng: Double): Single<Pair<DriversLocation, Bitmap>> {
        // Single.zip waits for both the driver fetch and the icon render, and fails if either
        // fails. The icon colour is fixed to yellow, and the car type comes from getAuthMode.
        return Single.zip(
            getDriversLocations(lat, lng),
            getCarMapIcon("yellow", getCarTypeForMainScreenDriverIconUseCase.getAuthMode()),
            BiFunction { response: DriversLocation, bitmap: Bitmap -> response to bitmap }
        ).ioToMainSingle()
    }

    fun getUserCity(lat: Double, lng: Double): Single<City> {
        return getUserCityByLocationUseCase.getUserCity(GetUserCityUseCase.Param(lat, lng))
            .ioToMainSingle()
    }

    fun getCityById(cityId: Int): Single<app.address.City> {
        // Converts the domain city returned by the use case into app.address.City, using a new
        // CityMapper on each call.
        return getCityByIdUseCase.getCityById(GetCityByIdUseCase.Param(cityId))
            .map { city -> CityMapper().map(city) }
            .ioToMainSingle()
    }


    fun getDeliveryRouteDistance(): Observable<FareDistance2> {
        // Only moves delivery onto the main thread; the subscription thread is left to the source,
        // unlike the streams wrapped with ioToMainObservable.
        return deliveryCostCalculationSection.getOrderUpdates()
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun observeDeliveryRoutePointsUpdates(): Observable<DataWrapper<app.order4.Route>> {
        return subscribeDeliveryRoutePointsUpdateUseCase.observeDataStream().ioToMainObservable()
    }

    fun getMapState(): LiveData<GoogleMapPadding> {
        // Starts a padding subscription on every call, so updates reach mapStateLiveData only
        // after the screen has asked for the state at least once.
        subscribeGoogleLabelPadding()
        return mapStateLiveData
    }

    fun createLocationLiveData(context: Context): LocationLiveData {
        // Builds a new LocationLiveData and keeps it, so enableLocationUpdates can later force a
        // request on the same instance. Calling this again replaces the kept instance.
        return LocationLiveData.Builder(context).build()
            .also { locationLiveData = it }
    }

    fun observeCostCalculation(): Observable<FareDistance> {
        return costCalculationSection.getFareDistance()
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun observeRoutePointsUpdates(): Observable<DataWrapper<Route>> {
        return subscribeRoutePointsUpdateUseCase.observeDataStream().ioToMainObservable()
    }

    // Reads the update timestamp stream from the same cost-calculation source as
    // observeCostCalculation, delivered on the main thread.
    fun observeSelectedProductEta(): Observable<DataWrapper<Long>> {
        return costCalculationSection.getUpdateTimestamp()
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun observeSelectedProduct(): Observable<DataWrapper<SelectedProduct>> {
        return subscribeProductSelectedUseCase.observeSelectedProducts().ioToMainObservable()
    }

    fun trackMapEvent(event: String) {
        // Pickup and dropoff edits are sent as parameterised events. These carry the cached city
        // id (an empty string when no city is cached) and a section pair built from the product
        // selected at that moment. Every other event name is tracked as a plain screen event.
        when (event) {
            "Edit Pickup", "Edit Dropoff" -> {
                paramEventUseCase.track(
                    event,
                    mapOf(
                        "CityID" to (getCachedCityUseCase.getCity()?.id ?: ""),
                        TrackingHelper.getSectionPair(selectedProduct)
                    )
                )
            }
            else -> eventUseCase.trackScreen(event)
        }
    }

    fun trackPickUpSelected(address: Address2) {
        // Sends a fixed set of properties for a pickup chosen by moving the pin: Query is empty,
        // Type is Address, and intermediate_choise is the string "false". Only the address, city
        // id and current locale vary between calls.
        paramEventUseCase.send(
            MapEventTracker.MapParams(
                "Pick Up Selected",
                mapOf(
                    "Source" to "Moved Pin",
                    "Final Address" to address.formatFullAddress(),
                    "Query" to "",
                    "Type" to "Address",
                    "intermediate_choise" to "false",
                    "CityID" to getCachedCityUseCase.getCity()?.id.toString(),
                    "language" to appLocaleProvider.provideCurrentAppLocale()
                )
            )
        )
    }

    fun sendPickupPointSelected(pinLocation: LatLng2, selectedPickupPoint: LatLng2) {
        // Reports the pin position together with the single priority pickup point chosen.
        // sendPickupPoints reports the whole list shown around the pin.
        sendPickupPointsAnalyticsEventUseCase.track(
            PickupAnalyticsTracker.PickupScreenParams.PriorityPickupPointSelected(
                pinLocation,
                selectedPickupPoint
            )
        )
    }

    fun sendPickupPoints(pickupPoints: List<LatLng2>, pinLocation: LatLng2) {
        sendPickupPointsAnalyticsEventUseCase.track(
            PickupAnalyticsTracker.PickupScreenParams.PriorityPickupPointsShowed(pinLocation, pickupPoints)
        )
    }

    fun sendAddressEvent(selectedSectorPoint: RestrictedPickupSectorPoint?) {
        // Accepts a null sector point and forwards it unchanged to the tracker.
        sendPickupPointsAnalyticsEventUseCase.track(
            PickupAnalyticsTracker.PickupScreenParams.RestrictedPickupPointSelected(
                selectedSectorPoint
            )
        )
    }

    fun sendRestrictedPickupSector(restrictedPickupSector: RestrictedPickupSector) {
        // Reports the restricted sector whose pickup points were shown, as the counterpart of
        // sendAddressEvent for the selection.
        sendPickupPointsAnalyticsEventUseCase.track(
            PickupAnalyticsTracker.PickupScreenParams.RestrictedAreaPickupPointsShowed(
                restrictedPickupSector
            )
        )
    }

    fun enableLocationUpdates() {
        // Forces the kept LocationLiveData to request a fresh location.
        locationLiveData?.setForceRequest(true)
    }

    fun getCancelBtnGroup(): CancelBtnGroup {
        // A group name from remote config that matches no group falls back to DEFAULT. The next
        // three getters follow the same pattern for the driver-search loader, progress bar and
        // video experiments.
        return CancelBtnGroup.findByGroupName(remoteConfigSection.cancelBtnGroupName())
            ?: CancelBtnGroup.DEFAULT
    }

    fun getDriverSearchStatusLoaderGroup(): DriverSearchStatusLoaderGroup {
        return DriverSearchStatusLoaderGroup.findByGroupName(remoteConfigSection.getAbTestDriverSearchLoader())
            ?: DriverSearchStatusLoaderGroup.DEFAULT
    }

    fun getDriverSearchStatusProgressBarGroup(): DriverSearchStatusProgressBarGroup {
        return DriverSearchStatusProgressBarGroup.findByGroupName(remoteConfigSection.getAbTestDriverSearchProgressBar())
            ?: DriverSearchStatusProgressBarGroup.DEFAULT
    }

    fun getDriverSearchStatusVideoGroup(): DriverSearchStatusVideoGroup {
        return DriverSearchStatusVideoGroup.findByGroupName(remoteConfigSection.getAbTestDriverSearchVideo())
            ?: DriverSearchStatusVideoGroup.DEFAULT
    }

    // Computed on each access, so trackMapEvent always reads the currently selected product;
    // lastAddress and remoteConfigValue below are likewise read fresh on every access.
    private val selectedProduct get() = getSelectedProductUseCase.getSelectedProduct()
    val lastAddress get() = getLastAddressUseCase.getCurrentAddress()
    val remoteConfigValue get() = remoteConfigSection.recommendedPickupPointGravityRange

    fun isSameCity(newAddress: Address2, cityId: Int?): Boolean {
        // A null cityId counts as a match; otherwise the ids must be equal. For example, an
        // address in city 5 checked against 7 gives false, and against null gives true.
        return cityId == null || (newAddress.cityId == cityId)
    }

    // True when the user state reports poor quality; getTrafficPolyline skips the route request in
    // that case.
    fun isFeatureEnabled(): Boolean = appSection.getQuality().isPoor()

    fun setMapState(state: HomeScreenState) {
        // Persists the home screen state. Like the writers below, it forwards one value and
        // returns nothing.
        putHomeMapStateUseCase.saveLocation(state)
    }

    fun putLastFoundAddress(address: Address2) {
        putLastFoundAddressUseCase.saveLocation(address)
    }

    fun putLastUserCurrentLocationAddress(address: Address2) {
        putLastUserCurrentLocationAddressUseCase.updateLocation(address)
    }

    fun putPinLocation(location: LatLng2) {
        putPinLocationUseCase.updateStartPoint(location)
    }

    fun putUserLocation(location: app.driver.LatLng2) {
        // Takes app.driver.LatLng2 rather than the geo.LatLng2 used by putPinLocation, so callers
        // must pass that type.
        putUserLocationUseCase.updateDestination(location)
    }

    fun clearRoute() {
        clearRouteUseCase.clear()
    }

    private fun subscribeGoogleLabelPadding() {
        // Errors go to the base class handler, and the resulting disposable is registered through
        // addDisposable2.
        subscribeGoogleLabelBottomPaddingUpdateUseCase.observeLocations()
            .ioToMainObservable()
            .subscribe(this::onGoogleLabelPaddingUpdated, this::defaultHandleException)
            .addDisposable2()
    }

    private fun onGoogleLabelPaddingUpdated(padding: GoogleMapPadding) {
        // Padding with both top and bottom at zero is dropped, so the last posted value stays. For
        // example, top 0 and bottom 0 is ignored, while top 0 and bottom 48 is posted.
        if (padding.top == 0 && padding.bottom == 0) return

        // postValue hands the update to the main thread, and several posts in quick succession may
        // collapse to the last value.
        mapStateLiveData.postValue(padding)
    }

    fun getEtaOnMapGroup(): EtaOnMapGroup {
        // Returns whatever the provider resolves; unlike the other group getters, no DEFAULT
        // fallback is applied here.
        return getEtaOnMapGroupUseCase.resolve()
    }
}
