/*
 * Drives a Google Map for one ride-hailing order. onMapStateChanged takes each ActiveOrderState
 * and calls a handler that resets the UI through uiProvider, removes stale markers, disposes old
 * Rx subscriptions, attaches the state to mapProcessor, and then draws routes and markers or moves
 * the camera. All route and driver data lives in one mutable RideHailingOrderMapSettings object,
 * and every write goes through updateSettings, which also passes the object to the settingsUpdater
 * callback. Route polylines are cached together with the point list they were built for, so
 * dataProvider is asked for route info only when the points differ from the cache. Drawing helpers
 * receive this presenter as a listener and report back through onPolylineDrawn and onRouteDrawn.
 */
package activeorder5

import app.address.PickupPoint
import app.address.UIAddress
import route.mapper.LatLngMapper
import route.mapper.TimedLocationMapper
import android.content.Context
import android.graphics.Bitmap
import app.map.animation.MarkerAnimator
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import app.ui.CrashlyticsLogger
import app.ui.ResourcesProvider
import datasource.RideHailingDataProvider
import app.mapper2.CoordinateMapper
import drivers.DriverLocation
import driverutils.toDriverLatLng
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.reflect.KClass
import listutils.isEmptyList
import app.util.replaceContents
import listutils.toArrayList
import maplistener.MapStateListener
import app.mapping4.LatLngListMapper
import service.api.ServiceProvider
import service.api.SessionController
import map.marker.MarkerHolder
import map.marker.MarkerIcon
import markers.addPointMarker
import map.marker.createRouteMarker
import map.marker.removeMarkers
import map.marker.replaceMarkers
import orderroute.getRouteStops
import ua.com.renritra.domain.util.isAccepted
import app.ride.support.isDriverAvailable
import ua.com.renritra.domain.util.isRunning
import app.order.util.isShortUid
import positions.DriverPosition
import app.routemap.drawRoute
import app.routemap.drawRouteStyled
import routedrawing.drawRouteToPickup
import routedrawing.fitCameraToRoute
import routedrawing.showDriverOnRoute
import app.routemap.showRoutePreview
import app.routemap.showRouteWithMarker
import app.order4.Route
import app.map.arePointsEqual
import routeutils.centerOn
import app.map.prependPoint
import routeutils.toLatLng
import routeutils.toPickupPoint
import routeutils.toRoutePoints
import ua.com.renritra.R
import ua.com.renritra.base.data.util.calculateBearing
import ua.com.renritra.domain.models.SelectedProduct
import ua.com.renritra.domain.models.growth.EtaOnMapGroup
import ua.com.renritra.domain.models.order.active.ActiveOrderDriverRoute
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder
import ua.com.renritra.domain.models.order.create.FareDistance
import ui.BasePresenter
import resource.DataWrapper

/**
 * Constructor values are copied into private fields. onRideHailingSettingsChanged is kept as
 * settingsUpdater and is called after every settings change made through updateSettings.
 */
public class RideHailingMapPresenter(uiProvider: SelectionComponent, dataProvider: RideHailingDataProvider, mapProcessor: SessionController, resourcesProvider: ResourcesProvider, onRideHailingSettingsChanged: (RideHailingOrderMapSettings) -> Unit) : BasePresenter(), MapStateListener
{
    private val uiProvider: SelectionComponent = uiProvider
  
    private val dataProvider: RideHailingDataProvider = dataProvider
  
    private val mapProcessor: SessionController = mapProcessor
  
    private val resourcesProvider: ResourcesProvider = resourcesProvider
    
    /**
     * Last map state handled by this presenter.
     */
    private var currentMapState: ServiceProvider? = null
    
    // Marker for the driver's live position. placeDriverMarker replaces it when no driver location
    // is stored; otherwise updateDriverMarkerPosition animates it in place.
    private var driverMarker: Marker? = null
  
    // Marker returned by drawRouteToPickup. It is removed and drawn again on every
    // driver-to-pickup update.
    private var routeMarker: Marker? = null
  
    // Marker handed back by createRouteMarker callbacks in drawActiveRoute and drawFinishedRoute.
    // Only one is kept: when a new one arrives, the previous one is removed.
    private var vehicleMarker: Marker? = null
  
    // State shared by all handlers. While it is null, updateSettings does nothing and every read
    // falls back to its default value.
    private var settings: RideHailingOrderMapSettings? = null
    
    // Fare distance stream started by subscribeEtaAndDistance.
    private var fareDistanceDisposable: Disposable? = null
    
    // ETA stream, subscribed only when etaOnMapGroup is B.
    private var etaDisposable: Disposable? = null
    
    // Selected product stream, used only in the state without an order.
    private var selectedProductDisposable: Disposable? = null
    
    // Driver route stream shared by subscribeRouteUpdates and subscribeRouteToDestination, so
    // starting one cancels the other.
    private var routeDisposable: Disposable? = null
    
    private var sessionDisposable: Disposable? = null
    
    // Route stream from subscribeRouteChanges, started in the state without an order.
    private var routeUpdateDisposable: Disposable? = null
    
    // One-shot route info request. drawFullRoute, drawRouteForOrders, updateRouteFromStart and
    // loadRouteFromRemote all reuse this field, so a new request cancels any pending one and only
    // the latest result is drawn.
    private var fullRouteDisposable: Disposable? = null
  
    // Read only when subscribeEtaAndDistance runs, so a change made later has no effect until the
    // next state without an order.
    private var etaOnMapGroup: EtaOnMapGroup = EtaOnMapGroup.DEFAULT
  
    // Markers returned by drawRouteStyled. addRouteMarkers removes them from the map before adding
    // new ones.
    private val routeMarkers: MutableList<Marker> = ArrayList()
  
    private val driverMarkers: MutableList<Marker> = ArrayList()
  
    private val settingsUpdater: (RideHailingOrderMapSettings) -> Unit = onRideHailingSettingsChanged
    
    // Must be called before any state is handled. Until then, every updateSettings call is ignored
    // and settingsUpdater is never invoked.
    public fun setSettings(settings: RideHailingOrderMapSettings) {
        this.settings = settings
    }

    // Takes effect on the next call to subscribeEtaAndDistance.
    public fun setEtaOnMapGroup(etaOnMapGroup: EtaOnMapGroup) {
        this.etaOnMapGroup = etaOnMapGroup
    }

    // Called by the drawing helpers that receive this presenter as a listener. The stored overlay
    // is removed later in drawDriverRoute and drawDriverOnlyRoute.
    public override fun onPolylineDrawn(polyline: Polyline) {
        this.updateSettings {
            it.overlay = polyline
        }
    }

    // Stores the drawn points in extraRoute, which focusOnRoute later fits the camera to.
    public override fun onRouteDrawn(route: List<LatLng>) {
        this.updateSettings {
            it.extraRoute.replaceContents(route)
        }
    }

    // Only ActiveOrderState values are handled, and only when the map is ready; any other value
    // leaves currentMapState unchanged. The handlers run before currentMapState is updated, so
    // inside them it still holds the previous state. handleAcceptedState and
    // handleDriverAssignedState rely on this to detect their first entry.
    public override fun onMapStateChanged(context: Context, mapState: ServiceProvider) {
        this.mapProcessor.getSession()
        val googleMap: GoogleMap? = this.uiProvider.getGoogleMap()
        if ((mapState is ActiveOrderState) && googleMap != null) {
            if (mapState is ActiveOrderState.OrderBoundState) {
                when (mapState) {
                    is ActiveOrderState.OrderBoundState.Finished -> this.handleFinishedState(state = mapState, context = context)
                    is ActiveOrderState.OrderBoundState.Accepted -> this.handleAcceptedState(state = mapState, context = context, googleMap = googleMap)
                    is ActiveOrderState.OrderBoundState.Arrived -> this.handleArrivedState(state = mapState, googleMap = googleMap)
                    is ActiveOrderState.OrderBoundState.DriverAssigned -> this.handleDriverAssignedState(state = mapState, context = context, googleMap = googleMap)
                    is ActiveOrderState.OrderBoundState.InProgress -> this.handleInProgressState(state = mapState, googleMap = googleMap)
                    is ActiveOrderState.OrderBoundState.Empty -> this.handleEmptyState(state = mapState, googleMap = googleMap)
                    is ActiveOrderState.OrderBoundState.Canceled -> this.handleCanceledState(state = mapState, googleMap = googleMap)
                    else -> Unit
                }
            } else if (mapState == ActiveOrderState.NoneOrderState) {
                // NoneOrderState is used as a value elsewhere, so here it is matched by equality
                // rather than by type.
                this.handleInitialState(state = mapState, context = context, googleMap = googleMap)
            }
            this.currentMapState = mapState
        }
    }

    // True from the first handled state until onDestroy clears currentMapState.
    public override fun isActive(): Boolean = (this.currentMapState != null)

    // Lists the state classes this listener accepts. Each one matches a branch in
    // onMapStateChanged.
    public override fun getSupportedStates(): List<KClass<out ServiceProvider>> {
        return listOf(
            ActiveOrderState.NoneOrderState::class,
            ActiveOrderState.OrderBoundState.Finished::class,
            ActiveOrderState.OrderBoundState.Accepted::class,
            ActiveOrderState.OrderBoundState.Arrived::class,
            ActiveOrderState.OrderBoundState.DriverAssigned::class,
            ActiveOrderState.OrderBoundState.InProgress::class,
            ActiveOrderState.OrderBoundState.Empty::class,
            ActiveOrderState.OrderBoundState.Canceled::class
        )
    }

    // Removes markers, disposes the stored subscriptions and clears currentMapState, so isActive
    // then returns false. clearSettings empties the cached route and polylines, which forces the
    // next draw to request fresh route info.
    public override fun onDestroy() {
        super.onDestroy()
        this.clearSettings()
        this.removeRouteMarker()
        this.removeVehicleMarker()
        this.disposeRouteSubscription()
        this.resetDriverLocation()
        this.disposeEtaSubscriptions()
        this.disposeRouteSubscriptions()
        this.disposeProductSubscription()
        this.sessionDisposable?.dispose()
        this.uiProvider.getGoogleMap()?.e()
        this.currentMapState = null
    }
    
    // A route with one point gets a preview. For any other size, the camera fits extraRoute, the
    // points last reported by onRouteDrawn; an empty route also takes this branch. Nothing happens
    // when the map or the settings are missing.
    public override fun focusOnRoute(context: Context) {
        val googleMap: GoogleMap? = this.uiProvider.getGoogleMap()
        val route: List<LatLng>? = this.settings?.route
        if (googleMap != null && route != null) {
            if (route.size == 1) {
                // The last argument is true only while the session is IdleOrderMapState.
                showRoutePreview(googleMap, route, context, this.mapProcessor.getSession() == OrderMapState.IdleOrderMapState)
            } else {
                val extraRoute: List<LatLng>? = this.settings?.extraRoute
                if (extraRoute != null) {
                    fitCameraToRoute(googleMap, extraRoute)
                }
            }
        }
    }

    // Clears both driver location fields unless the session is DriverArrivedState, CompletedState
    // or InProgressState. Once fullDriverLocation is cleared, the next updateDriverMarker call
    // places a fresh marker instead of animating the old one.
    private fun checkMapState() {
        val session = this.mapProcessor.getSession()
        val isDriverArrived: Boolean = session is OrderMapState.ActiveOrderState.DriverArrivedState
        val isCompleted: Boolean = session is OrderMapState.ActiveOrderState.CompletedState
        val isInProgress: Boolean = session is OrderMapState.ActiveOrderState.InProgressState
        if (!(isDriverArrived || isCompleted || isInProgress)) {
            this.updateSettings {
                it.driverLocation = null
                it.fullDriverLocation = null
            }
        }
    }

    // Delegates to checkMapState, so the driver location is kept while the driver has arrived or
    // the ride is running or completed.
    private fun resetDriverLocation() {
        this.checkMapState()
    }

    // With cachedRoute empty, later arePointsEqual checks fail, so the next draw requests route
    // info again.
    private fun clearSettings() {
        this.updateSettings {
            it.cachedRoute = ArrayList()
            it.cachedPolyline = ""
            it.overviewPolyline = ""
        }
    }

    // Also hides the route through dataProvider and drops the route points and the order uid.
    // handleInProgressState calls this.
    public fun clearMapState() {
        this.clearSettings()
        this.dataProvider.setRouteVisible(false)
        this.updateSettings {
            it.route.clear()
            it.orderUid = null
        }
    }

    // Applies update only when settings exist, then passes the same object to settingsUpdater. For
    // example, when settings is null both steps are skipped and the change is lost.
    private fun updateSettings(update: (RideHailingOrderMapSettings) -> Unit) {
        this.settings = this.settings?.also(update)
        this.settings?.let(this.settingsUpdater)
    }

    // The field is set to null so later checks see no marker.
    private fun removeRouteMarker() {
        this.routeMarker?.remove()
        this.routeMarker = null
    }

    // applyCarIcon and applyDriverIcon rely on vehicleMarker being null after this call, so they
    // can store the next marker directly.
    private fun removeVehicleMarker() {
        this.vehicleMarker?.remove()
        this.vehicleMarker = null
    }

    // Disposing a null or already disposed subscription does nothing. The fields keep the disposed
    // object until they are reassigned.
    private fun disposeEtaSubscriptions() {
        this.fareDistanceDisposable?.dispose()
        this.etaDisposable?.dispose()
    }

    private fun disposeProductSubscription() {
        this.selectedProductDisposable?.dispose()
    }

    // Only the driver route stream is disposed here; routeUpdateDisposable and fullRouteDisposable
    // are handled by disposeRouteSubscriptions.
    private fun disposeRouteSubscription() {
        this.routeDisposable?.dispose()
    }

    private fun disposeRouteSubscriptions() {
        this.routeUpdateDisposable?.dispose()
        this.fullRouteDisposable?.dispose()
    }

    // Needs startRoutePoint; without it, neither the route nor the camera changes. The route from
    // the start is drawn first, and then the camera is animated to the start point.
    private fun moveCameraToStartPoint(context: Context) {
        val startRoutePoint: UIAddress = this.settings?.startRoutePoint ?: return
        val googleMap: GoogleMap? = this.uiProvider.getGoogleMap()
        this.updateRouteFromStart(context = context, startRoutePoint = startRoutePoint)
        if (googleMap != null) {
            googleMap.centerOn(toLatLng(startRoutePoint), true, true, 16.0f, 4000)
        }
    }

    // Centers on the last route point, or on the start point when there are no route points.
    private fun moveCameraToRoute(googleMap: GoogleMap) {
        val routePoints: List<UIAddress> = this.settings?.routePoints ?: emptyList()
        if (isEmptyList(routePoints))
            this.moveCameraToStart(googleMap)
        else
            googleMap.centerOn(toLatLng(routePoints[routePoints.size - 1]), animate = true)
    }

    private fun moveCameraToStart(googleMap: GoogleMap) {
        val startRoutePoint: UIAddress = this.settings?.startRoutePoint ?: return
        googleMap.centerOn(toLatLng(startRoutePoint), animate = true)
    }

    // Returns the marker it was given. An unchanged position returns early without touching
    // settings. Otherwise the bearing is computed from the stored previous LatLng to the new one,
    // the new location is stored in both forms, and the marker is animated toward
    // fullDriverLocation.
    private fun updateDriverMarkerPosition(driver: DriverLocation, currentMarker: Marker?): Marker? {
        if (!this.isDriverLocationChanged(driver))
            return currentMarker
        val lastLocation: LatLng = toDriverLatLng(driver)
        val previousLocation: LatLng? = this.settings?.driverLocation
        // In this class, driverLocation and fullDriverLocation are always written and cleared
        // together. Since updateDriverMarker reaches this path only when fullDriverLocation is
        // set, driverLocation is set as well.
        driver.bearing = calculateBearing(previousLocation!!, lastLocation)
        this.updateSettings {
            it.fullDriverLocation = CoordinateMapper().map(driver)
            it.driverLocation = lastLocation
        }
        if (currentMarker != null) {
            MarkerAnimator.animateMarker(currentMarker, this.settings?.fullDriverLocation)
        }
        return currentMarker
    }

    // Removes any old driver marker and records the location before checking the map. It returns
    // null when there is no map.
    private fun placeDriverMarker(googleMap: GoogleMap?, driver: DriverLocation, bitmap: Bitmap): Marker? {
        this.driverMarker?.remove()
        this.driverMarker = null
        this.updateSettings {
            it.fullDriverLocation = CoordinateMapper().map(driver)
            it.driverLocation = toDriverLatLng(driver)
        }
        if (googleMap == null) {
            return null
        }
        return this.addDriverMarker(driver, googleMap, bitmap)
    }

    private fun addDriverMarker(driver: DriverLocation, googleMap: GoogleMap, bitmap: Bitmap): Marker? {
        return this.createDriverMarker(driver, googleMap, bitmap)
    }

    // The tag holds driver.id, so the marker can be matched to its driver.
    private fun createDriverMarker(driver: DriverLocation, googleMap: GoogleMap, bitmap: Bitmap): Marker? {
        val markerImage: BitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap)
        val marker: Marker? = googleMap.addMarker(this.buildDriverMarkerOptions(driver = driver, bitmapDescriptor = markerImage))
        marker?.tag = driver.id
        return marker
    }

    // Rotation comes from driver.bearing. The anchor 0.5, 0.5 puts the center of the icon on the
    // position, so rotation turns the icon around that point. A zIndex of 1 draws it above markers
    // that keep the default zIndex of 0.
    private fun buildDriverMarkerOptions(driver: DriverLocation, bitmapDescriptor: BitmapDescriptor): MarkerOptions {
        return MarkerOptions()
            .position(LatLng(driver.lat, driver.lng))
            .rotation(driver.bearing.toFloat())
            .icon(bitmapDescriptor)
            .zIndex(DRIVER_MARKER_Z)
            .anchor(ANCHOR, ANCHOR)
    }

    // Chooses by whether fullDriverLocation is stored: if none is stored, a new marker is placed;
    // otherwise the existing marker is moved.
    private fun updateDriverMarker(googleMap: GoogleMap?, driver: DriverLocation, currentMarker: Marker?, bitmap: Bitmap): Marker? {
        return if (this.hasNoLocation(this.settings?.fullDriverLocation))
            this.placeDriverMarker(googleMap = googleMap, driver = driver, bitmap = bitmap)
        else
            this.updateDriverMarkerPosition(driver = driver, currentMarker = currentMarker)
    }

    // Positions the camera once for a driver update. During InProgressState it fits the start
    // point and the driver. Otherwise it shows the driver on the stored overview polyline, or
    // centers on the start when no polyline is stored yet.
    private fun updateDriverRoute(googleMap: GoogleMap, route: ActiveOrderDriverRoute) {
        val overviewPolyline: String? = this.settings?.overviewPolyline
        if (this.mapProcessor.getSession() is OrderMapState.ActiveOrderState.InProgressState) {
            val startRoutePoint: UIAddress? = this.settings?.startRoutePoint
            if (startRoutePoint != null) {
                fitCameraToRoute(googleMap, listOf(toLatLng(startRoutePoint), toDriverLatLng(route.driverLocation)))
            }
        } else if (!overviewPolyline.isNullOrEmpty()) {
            showDriverOnRoute(googleMap, overviewPolyline, toDriverLatLng(route.driverLocation))
        } else {
            this.moveCameraToStart(googleMap)
        }
    }
    
    /**
     * Subscribes to the driver route of the order and keeps the overview polyline and the driver marker up to date.
     * When [needFirstCenterLocation] is set, the camera is positioned on the first update.
     */
    private fun subscribeRouteUpdates(googleMap: GoogleMap, orderUid: String, needFirstCenterLocation: Boolean) {
        // This local flag is captured by the subscriber, so centering happens only on the first
        // emission.
        var needCenterLocation: Boolean = needFirstCenterLocation
        // When settings are missing, the request gets empty strings and false.
        val vehicleColor: String = this.settings?.vehicleColor ?: ""
        val carType: String = this.settings?.carType ?: ""
        val newSharedOrder: Boolean = this.settings?.isNewSharedOrder ?: false
        // Cancels any earlier driver route stream, including one started by
        // subscribeRouteToDestination.
        this.routeDisposable?.dispose()
        this.routeDisposable = this.dataProvider.observeDriverRoute(orderUid, vehicleColor, carType, newSharedOrder).subscribe({ pair ->
                    val route: ActiveOrderDriverRoute = pair.first()
                    if (needCenterLocation) {
                        this.updateDriverRoute(googleMap = googleMap, route = route)
                        needCenterLocation = false
                    }
                    // Only non-null polylines are stored, so a route without one keeps the
                    // previous overviewPolyline.
                    val overviewPolyline: String? = route.driverRoute?.overviewPolyline
                    if (overviewPolyline != null) {
                        this.updateSettings {
                            it.overviewPolyline = overviewPolyline
                        }
                    }
                    // pair.second is the bitmap used if a new driver marker has to be placed.
                    this.driverMarker = this.updateDriverMarker(googleMap = googleMap, driver = route.driverLocation, currentMarker = this.driverMarker, bitmap = pair.second)
                },  { error ->
                            this.uiProvider.showError(error)
                })
    }

    // Used by updateDriverMarker to decide between placing a new marker and moving the existing
    // one.
    private fun hasNoLocation(driver: DriverPosition?) = driver == null

    // Shows the driver on the route when no driver location is stored yet, or when no overview
    // polyline is stored; when both exist it does nothing. subscribeRouteToDestination calls it
    // before updateDriverMarker, so the check sees the location from the previous emission.
    private fun updateRouteFromDriver(route: ActiveOrderDriverRoute, googleMap: GoogleMap) {
        if (this.settings?.driverLocation == null)
            showDriverOnRoute(googleMap, route.driverRoute?.overviewPolyline, toDriverLatLng(route.driverLocation))
        else if (this.settings?.overviewPolyline.isNullOrEmpty())
            showDriverOnRoute(googleMap, route.driverRoute?.overviewPolyline, toDriverLatLng(route.driverLocation))
    }

    // Builds the full stop list by putting the start point before routePoints. For example, start
    // A with routePoints [B, C] gives [A, B, C]. If cachedRoute equals that list, the cached
    // polyline is shown at once; otherwise route info is requested, cached and then shown.
    private fun updateRouteFromStart(context: Context, startRoutePoint: UIAddress) {
        val googleMap: GoogleMap? = this.uiProvider.getGoogleMap()
        val routePoints: List<UIAddress> = this.settings?.routePoints ?: ArrayList()
        val cachedRoute: ArrayList<UIAddress> = this.settings?.cachedRoute ?: ArrayList()
        val cachedPolyline: String = this.settings?.cachedPolyline ?: ""
        val points: ArrayList<UIAddress> = prependPoint(startRoutePoint, toArrayList(routePoints))
        if (arePointsEqual(cachedRoute, points)) {
            if (googleMap != null) {
                showRouteWithMarker(googleMap, cachedPolyline, context, toLatLng(startRoutePoint))
            }
        } else {
            val orderUid: String? = this.settings?.orderUid
            val newSharedOrder: Boolean = this.settings?.isNewSharedOrder ?: false
            this.fullRouteDisposable?.dispose()
            // The result is cached before drawing, so the next call with the same points skips the
            // request.
            this.fullRouteDisposable = this.dataProvider.getRouteInfo(orderUid, points, newSharedOrder).subscribe({ routeInfo ->
                        this.updateRouteSettings(points = points, polyline = routeInfo.polyline, trafficJam = routeInfo.trafficJamLevel)
                        if (googleMap != null) {
                            showRouteWithMarker(googleMap, routeInfo.polyline, context, toLatLng(startRoutePoint))
                        }
                    },  { error ->
                                    this.uiProvider.showError(error)
                        })
        }
    }

    // Stores the points and the polyline as a pair. Later, arePointsEqual against cachedRoute
    // decides whether cachedPolyline still fits.
    private fun updateRouteSettings(points: ArrayList<UIAddress>, polyline: String, trafficJam: Int?) {
        this.updateSettings {
            it.cachedRoute = points
            it.cachedPolyline = polyline
            it.trafficJamLevel = trafficJam
        }
    }

    // Uses the same cache-or-request pattern as drawFullRoute, but takes the point list from the
    // caller instead of from settings. Both paths end in addRouteMarkers, which also starts driver
    // route updates.
    private fun drawRouteForOrders(context: Context, googleMap: GoogleMap, points: List<UIAddress>) {
        val pointsList: ArrayList<UIAddress> = toArrayList(points)
        val cachedRoute: ArrayList<UIAddress> = this.settings?.cachedRoute ?: ArrayList()
        val cachedPolyline: String = this.settings?.cachedPolyline ?: ""
        val trafficJamLevel: Int? = this.settings?.trafficJamLevel
        if (arePointsEqual(cachedRoute, pointsList)) {
            this.addRouteMarkers(context = context, googleMap = googleMap, polyline = cachedPolyline, cachedRoute = pointsList, trafficJam = trafficJamLevel)
        } else {
            val orderUid: String? = this.settings?.orderUid
            val newSharedOrder: Boolean = this.settings?.isNewSharedOrder ?: false
            this.fullRouteDisposable?.dispose()
            this.fullRouteDisposable = this.dataProvider.getRouteInfo(orderUid, pointsList, newSharedOrder).subscribe({ routeInfo ->
                        val trafficJam: Int? = routeInfo.trafficJamLevel
                        val overviewPolyline: String = routeInfo.polyline
                        this.updateRouteSettings(pointsList, overviewPolyline, trafficJam)
                        this.addRouteMarkers(context, googleMap, overviewPolyline, pointsList, trafficJam)
                    },  { error ->
                                    this.uiProvider.showError(error)
                        })
        }
    }

    // Skipped when no start point is known. drawFullRoute draws from settings.routePoints.
    private fun drawRouteIfAvailable(context: Context, googleMap: GoogleMap) {
        if (this.settings?.startRoutePoint != null) {
            this.drawFullRoute(context = context, googleMap = googleMap)
        }
    }

    // Settings are first filled from the finished order. Then markers and subscriptions are
    // cleared, and the route from the first stop is drawn again. getRouteStops must return at
    // least one stop, because first() throws on an empty list.
    private fun handleFinishedState(state: ActiveOrderState.OrderBoundState.Finished, context: Context) {
        this.updateFinishedOrder(state)
        this.uiProvider.resetMapView()
        this.uiProvider.showFinishedMapControls()
        this.uiProvider.hideDriverInfo()
        this.uiProvider.hideOrderInfo()
        this.uiProvider.hideRoutePreview()
        this.removeRouteMarker()
        this.removeVehicleMarker()
        this.disposeRouteSubscription()
        this.resetDriverLocation()
        this.mapProcessor.attach(state)
        this.dataProvider.resetState()
        // Splits the stops into the start and the rest. For example, stops [A, B, C] give
        // startRoutePoint A and routePoints [B, C], which updateRouteFromStart joins back into [A,
        // B, C].
        val routePoints: List<UIAddress> = getRouteStops(state.order)
        this.updateSettings {
            it.startRoutePoint = routePoints.first()
            it.routePoints = ArrayList(routePoints.subList(1, routePoints.size))
        }
        this.disposeEtaSubscriptions()
        this.disposeRouteSubscriptions()
        // Must run after disposeRouteSubscriptions, because it may start a new fullRouteDisposable
        // request that this earlier call would otherwise dispose.
        this.moveCameraToStartPoint(context)
        this.disposeProductSubscription()
    }

    // Here routePoints keeps every stop, including the first. handleFinishedState then replaces it
    // with the stops after the first.
    private fun updateFinishedOrder(finishedState: ActiveOrderState.OrderBoundState.Finished) {
        val activeOrder: RideHailingActiveOrder = finishedState.order
        val routePoints: List<UIAddress> = getRouteStops(activeOrder)
        this.updateSettings {
            it.orderUid = activeOrder.UID
            it.startRoutePoint = routePoints.first()
            it.routePoints = routePoints.toMutableList()
            it.carType = activeOrder.parameters.carType
            it.isNewSharedOrder = activeOrder.UID.isShortUid()
        }
    }

    // Settings are refreshed on every Accepted update. The UI reset and the driver-to-pickup
    // subscription happen only when the previous state was not Accepted. The vehicle marker is
    // drawn again each time.
    private fun handleAcceptedState(state: ActiveOrderState.OrderBoundState.Accepted, context: Context, googleMap: GoogleMap) {
        this.updateAcceptedOrder(state = state)
        if (this.currentMapState !is ActiveOrderState.OrderBoundState.Accepted) {
            this.uiProvider.resetMapView()
            this.uiProvider.showMapControls()
            this.uiProvider.hideDriverInfo()
            this.uiProvider.hideOrderInfo()
            this.uiProvider.hideRoutePreview()
            this.mapProcessor.attach(state)
            this.dataProvider.resetState()
            this.resetDriverLocation()
            this.disposeEtaSubscriptions()
            this.disposeRouteSubscriptions()
            // Disposes any earlier routeDisposable before it subscribes, because
            // disposeRouteSubscriptions does not touch that field.
            this.subscribeRouteToDestination(state = state, context = context, googleMap = googleMap)
            this.disposeProductSubscription()
        }
        // Reads routePoints after updateAcceptedOrder set them to all stops, so drawActiveRoute
        // sees the pickup as the first point.
        this.drawActiveRoute(context = context, googleMap = googleMap, activeOrder = state.order, routePoints = this.settings?.routePoints ?: emptyList())
    }

    // isVehicleChanged compares the color stored before this update with the color of the order's
    // vehicle, and hasProcessingOrders is set only when they differ. For example, stored "red" and
    // order color "blue" sets it; stored "red" and order color "red" returns early.
    private fun updateAcceptedOrder(state: ActiveOrderState.OrderBoundState.Accepted) {
        val activeOrder: RideHailingActiveOrder = state.order
        val routePoints: List<UIAddress> = getRouteStops(activeOrder)
        val driverAvailable: Boolean = activeOrder.isDriverAvailable()
        val vehicleColor: String? = this.settings?.vehicleColor
        val isVehicleChanged: Boolean = vehicleColor != activeOrder.vehicle?.color
        this.updateSettings {
            it.orderUid = activeOrder.UID
            it.startRoutePoint = routePoints.first()
            it.routePoints = routePoints.toMutableList()
            it.vehicleColor = activeOrder.vehicle?.color ?: ""
            it.carType = activeOrder.parameters.carType
            it.isNewSharedOrder = activeOrder.UID.isShortUid()
        }
        if (!isVehicleChanged)
            return
        this.updateSettings {
            it.hasProcessingOrders = driverAvailable
        }
    }

    // Treats the first point as the pickup and stores the rest as routePoints. A vehicle marker at
    // the pickup is created only when that point has a duration and the order is accepted;
    // otherwise any vehicle marker is removed. An empty list changes nothing.
    private fun drawActiveRoute(context: Context, googleMap: GoogleMap, activeOrder: RideHailingActiveOrder, routePoints: List<UIAddress>) {
        if (routePoints.isNotEmpty()) {
            val point: UIAddress = routePoints.first()
            val points: ArrayList<UIAddress> = this.withoutFirstPoint(routePoints)
            val visible: Boolean = activeOrder.isAccepted()
            this.updateSettings {
                it.startRoutePoint = point
                it.routePoints = points.toMutableList()
            }
            if (toPickupPoint(point).duration != null && visible)
                // The created marker is handed back through the callback, where applyCarIcon keeps
                // it.
                googleMap.createRouteMarker(context, point, true) { markerHolder -> this.applyCarIcon(markerHolder) }
            else
                this.removeVehicleMarker()
        }
    }

    // The first marker is stored as it is. Each later marker replaces the old one and gets the
    // selected icon from markerData, which must be a SelectedIcon here because the cast throws
    // otherwise. An IllegalArgumentException from setIcon is logged and not rethrown.
    private fun applyCarIcon(markerHolder: MarkerHolder) {
        if (this.vehicleMarker == null) {
            this.vehicleMarker = markerHolder.marker
        } else {
            val icon: BitmapDescriptor = (markerHolder.markerData as MarkerIcon.BitmapIcon.SelectableIcon.SelectedIcon).bitmapDescriptor
            this.removeVehicleMarker()
            val marker: Marker? = markerHolder.marker
            this.vehicleMarker = marker
            if (marker != null) {
                try {
                    marker.setIcon(icon)
                } catch (e: IllegalArgumentException) {
                    CrashlyticsLogger.logError(e)
                }
            }
        }
    }

    // clearMapState clears the drawn route and the order uid, and then the camera centers on the
    // last stop or on the start. resetDriverLocation keeps the driver location only for the
    // session states checked in checkMapState.
    private fun handleInProgressState(state: ActiveOrderState.OrderBoundState.InProgress, googleMap: GoogleMap) {
        this.uiProvider.resetMapView()
        this.uiProvider.showMapControls()
        this.uiProvider.hideDriverInfo()
        this.uiProvider.hideOrderInfo()
        this.uiProvider.hideRoutePreview()
        this.removeRouteMarker()
        this.removeVehicleMarker()
        this.disposeRouteSubscription()
        this.resetDriverLocation()
        this.clearMapState()
        this.mapProcessor.attach(state)
        this.dataProvider.resetState()
        this.disposeEtaSubscriptions()
        this.disposeRouteSubscriptions()
        this.moveCameraToRoute(googleMap)
        this.disposeProductSubscription()
    }

    // Resets the map like the other handlers and centers on the start point if one is stored.
    private fun handleEmptyState(state: ActiveOrderState.OrderBoundState.Empty, googleMap: GoogleMap) {
        this.uiProvider.resetMapView()
        this.uiProvider.showMapControls()
        this.uiProvider.hideDriverInfo()
        this.uiProvider.hideOrderInfo()
        this.uiProvider.hideRoutePreview()
        this.removeRouteMarker()
        this.removeVehicleMarker()
        this.disposeRouteSubscription()
        this.resetDriverLocation()
        this.mapProcessor.attach(state)
        this.dataProvider.resetState()
        this.disposeEtaSubscriptions()
        this.disposeRouteSubscriptions()
        this.moveCameraToStart(googleMap)
        this.disposeProductSubscription()
    }

    // Runs the same steps as handleEmptyState for a canceled order.
    private fun handleCanceledState(state: ActiveOrderState.OrderBoundState.Canceled, googleMap: GoogleMap) {
        this.uiProvider.resetMapView()
        this.uiProvider.showMapControls()
        this.uiProvider.hideDriverInfo()
        this.uiProvider.hideOrderInfo()
        this.uiProvider.hideRoutePreview()
        this.removeRouteMarker()
        this.removeVehicleMarker()
        this.disposeRouteSubscription()
        this.resetDriverLocation()
        this.mapProcessor.attach(state)
        this.dataProvider.resetState()
        this.disposeEtaSubscriptions()
        this.disposeRouteSubscriptions()
        this.moveCameraToStart(googleMap)
        this.disposeProductSubscription()
    }
    
    // Stores the first point as the start and the rest as routePoints. A marker goes on the final
    // stop only when that stop has a duration and the order is running. For example, [A, B, C]
    // gives start A, routePoints [B, C] and a marker at C.
    private fun drawFinishedRoute(context: Context, googleMap: GoogleMap, activeOrder: RideHailingActiveOrder, routePoints: List<UIAddress>) {
        if (routePoints.isNotEmpty()) {
            val points: ArrayList<UIAddress> = this.withoutFirstPoint(routePoints)
            // With a single route point there is no final stop and no marker. The marker goes on the final stop.
            val last: UIAddress? = points.lastOrNull()
            val finished: Boolean = activeOrder.isRunning()
            this.updateSettings {
                it.startRoutePoint = routePoints.first()
                it.routePoints = points.toMutableList()
            }
            if (last != null && toPickupPoint(last).duration != null && finished)
                googleMap.createRouteMarker(context, last, false) { markerHolder -> this.applyDriverIcon(markerHolder) }
            else
                this.removeVehicleMarker()
        }
    }

    // Follows the same replacement rule as applyCarIcon, but here markerData must be a
    // PlainBitmapIcon.
    private fun applyDriverIcon(markerHolder: MarkerHolder) {
        if (this.vehicleMarker == null) {
            this.vehicleMarker = markerHolder.marker
        } else {
            val icon: BitmapDescriptor = (markerHolder.markerData as MarkerIcon.BitmapIcon.PlainIcon.PlainBitmapIcon).bitmapDescriptor
            this.removeVehicleMarker()
            val marker: Marker? = markerHolder.marker
            this.vehicleMarker = marker
            if (marker != null) {
                try {
                    marker.setIcon(icon)
                } catch (e: IllegalArgumentException) {
                    CrashlyticsLogger.logError(e)
                }
            }
        }
    }

    // Unlike most handlers, it does not dispose routeDisposable itself. showFirstRoutePoint
    // replaces it with a new driver route stream that centers the camera on its first emission.
    private fun handleArrivedState(state: ActiveOrderState.OrderBoundState.Arrived, googleMap: GoogleMap) {
        this.prepareArrivedOrder(arrivedState = state)
        this.uiProvider.resetMapView()
        this.uiProvider.showMapControls()
        this.uiProvider.hideDriverInfo()
        this.uiProvider.hideOrderInfo()
        this.uiProvider.hideRoutePreview()
        this.removeRouteMarker()
        this.removeVehicleMarker()
        this.mapProcessor.attach(state)
        this.dataProvider.resetState()
        this.resetDriverLocation()
        this.disposeEtaSubscriptions()
        this.disposeRouteSubscriptions()
        this.showFirstRoutePoint(googleMap = googleMap)
        this.disposeProductSubscription()
    }

    // Fills settings with every stop, including the first, plus the vehicle data that
    // subscribeRouteUpdates sends with its request.
    private fun prepareArrivedOrder(arrivedState: ActiveOrderState.OrderBoundState.Arrived) {
        val activeOrder: RideHailingActiveOrder = arrivedState.order
        val routePoints: List<UIAddress> = getRouteStops(activeOrder)
        this.updateSettings {
            it.orderUid = activeOrder.UID
            it.startRoutePoint = routePoints.first()
            it.routePoints = routePoints.toMutableList()
            it.vehicleColor = activeOrder.vehicle?.color ?: ""
            it.carType = activeOrder.parameters.carType
            it.isNewSharedOrder = activeOrder.UID.isShortUid()
        }
    }

    // Marks the start point, refreshes the markers and subscribes to driver updates with centering
    // on the first emission. All of this is skipped when no start point is stored.
    private fun showFirstRoutePoint(googleMap: GoogleMap) {
        val startRoutePoint: UIAddress = this.settings?.startRoutePoint ?: return
        // A failure while adding the start point marker is ignored.
        runCatching {
            addPointMarker(googleMap, LatLngMapper().map(startRoutePoint), R.drawable.ic_map_route_point_first)
        }
        this.updateRouteMarkers(googleMap = googleMap)
        val orderUid: String? = this.settings?.orderUid
        // orderUid must be set here; prepareArrivedOrder sets it from the order just before.
        this.subscribeRouteUpdates(googleMap = googleMap, orderUid = orderUid!!, needFirstCenterLocation = true)
    }

    // On first entry, the full route is drawn from settings. On every update, the route through
    // the order points is drawn and the final-stop marker is refreshed.
    private fun handleDriverAssignedState(state: ActiveOrderState.OrderBoundState.DriverAssigned, context: Context, googleMap: GoogleMap) {
        this.updateAssignedOrder(state = state)
        if (this.currentMapState !is ActiveOrderState.OrderBoundState.DriverAssigned) {
            this.uiProvider.resetMapView()
            this.uiProvider.showMapControls()
            this.uiProvider.hideDriverInfo()
            this.uiProvider.hideOrderInfo()
            this.uiProvider.hideRoutePreview()
            this.removeRouteMarker()
            this.removeVehicleMarker()
            this.mapProcessor.attach(state)
            this.dataProvider.resetState()
            this.resetDriverLocation()
            this.disposeEtaSubscriptions()
            this.disposeRouteSubscriptions()
            this.drawRouteIfAvailable(context = context, googleMap = googleMap)
            this.disposeProductSubscription()
        }
        // drawRouteForOrders must run before drawFinishedRoute, because drawFinishedRoute rewrites
        // routePoints to drop the first stop. Swapping them would draw the route without its
        // start.
        this.drawRouteForOrders(context = context, googleMap = googleMap, points = this.settings?.routePoints ?: emptyList())
        this.drawFinishedRoute(context = context, googleMap = googleMap, activeOrder = state.order, routePoints = this.settings?.routePoints ?: emptyList())
    }

    // Stores every stop, including the first, so the calls that follow in
    // handleDriverAssignedState can split them themselves.
    private fun updateAssignedOrder(state: ActiveOrderState.OrderBoundState.DriverAssigned) {
        val activeOrder: RideHailingActiveOrder = state.order
        val routePoints: List<UIAddress> = getRouteStops(activeOrder)
        this.updateSettings {
            it.orderUid = activeOrder.UID
            it.startRoutePoint = routePoints.first()
            it.routePoints = routePoints.toMutableList()
            it.vehicleColor = activeOrder.vehicle?.color ?: ""
            it.carType = activeOrder.parameters.carType
            it.isNewSharedOrder = activeOrder.UID.isShortUid()
        }
    }

    // For the state without an order: starts the fare distance stream and the optional ETA stream,
    // listens for route changes to draw an offer route, and listens for the selected product.
    private fun handleInitialState(state: ActiveOrderState, context: Context, googleMap: GoogleMap) {
        this.uiProvider.resetMapView()
        this.uiProvider.showMapControls()
        this.uiProvider.hideRoutePreview()
        this.removeRouteMarker()
        this.removeVehicleMarker()
        this.disposeRouteSubscription()
        this.resetDriverLocation()
        this.dataProvider.resetState()
        this.mapProcessor.attach(state)
        this.subscribeEtaAndDistance()
        this.subscribeRouteChanges(context = context, googleMap = googleMap)
        this.subscribeSelectedProduct()
    }

    // Draws the route through settings.routePoints. It reuses the cached polyline when cachedRoute
    // holds the same points; otherwise it requests route info and caches it first.
    private fun drawFullRoute(context: Context, googleMap: GoogleMap) {
        val orderRoutePoints: ArrayList<UIAddress> = this.settings?.routePoints?.let { toArrayList(it) } ?: ArrayList()
        val cachedRoute: ArrayList<UIAddress> = this.settings?.cachedRoute ?: ArrayList()
        val cachedPolyline: String = this.settings?.cachedPolyline ?: ""
        val trafficJamLevel: Int? = this.settings?.trafficJamLevel
        if (arePointsEqual(cachedRoute, orderRoutePoints)) {
            this.addRouteMarkers(context = context, googleMap = googleMap, polyline = cachedPolyline, cachedRoute = orderRoutePoints, trafficJam = trafficJamLevel)
        } else {
            val orderUid: String? = this.settings?.orderUid
            val newSharedOrder: Boolean = this.settings?.isNewSharedOrder ?: false
            this.fullRouteDisposable?.dispose()
            this.fullRouteDisposable = this.dataProvider.getRouteInfo(orderUid, orderRoutePoints, newSharedOrder).subscribe({ routeInfo ->
                        this.updateRouteSettings(orderRoutePoints, routeInfo.polyline, routeInfo.trafficJamLevel)
                        this.addRouteMarkers(context, googleMap, routeInfo.polyline, orderRoutePoints, routeInfo.trafficJamLevel)
                    },  { error ->
                                    this.uiProvider.showError(error)
                        })
        }
    }

    // Runs when the route info request fails. It draws the raw route locations with an empty
    // polyline and still shows the route info view.
    private fun drawFallbackRoute(context: Context, googleMap: GoogleMap, route: Route) {
        val mapper: LatLngListMapper = LatLngListMapper()
        val latLngRoute: List<LatLng> = mapper.mapList(route.locations)
        this.updateSettings {
            it.route.replaceContents(latLngRoute)
        }
        val markers: List<Marker> = drawRoute(googleMap, "", context, latLngRoute, this)
        this.uiProvider.getRouteInfoView().setRoute(markers, route)
        this.uiProvider.getRouteInfoView().show()
        this.updateRouteMarkers(googleMap = googleMap)
    }

    // A drawing failure is logged and does not stop the remaining steps: markers are refreshed and
    // driver route updates start without camera centering. orderUid must be set for that
    // subscription.
    private fun addRouteMarkers(context: Context, googleMap: GoogleMap, polyline: String, cachedRoute: ArrayList<UIAddress>, trafficJam: Int?) {
        val mapper: LatLngMapper = LatLngMapper()
        val latLngRoute: List<LatLng> = mapper.mapList(cachedRoute)
        val exception: Throwable? = runCatching {
            // Old route markers are removed before new ones are added, so repeated draws do not
            // stack them.
            removeMarkers(this.routeMarkers)
            this.routeMarkers.addAll(drawRouteStyled(googleMap, polyline, context, latLngRoute, this, true, trafficJam))
        }.exceptionOrNull()
        if (exception != null) {
            CrashlyticsLogger.logError(exception)
        }
        this.updateRouteMarkers(googleMap = googleMap)
        val orderUid: String? = this.settings?.orderUid
        this.subscribeRouteUpdates(googleMap = googleMap, orderUid = orderUid!!, needFirstCenterLocation = false)
    }

    private fun updateRouteMarkers(googleMap: GoogleMap) = googleMap.replaceMarkers(this.resourcesProvider.getMapStyle(), this.driverMarkers)

    // Fare distance is always observed; ETA is observed only when etaOnMapGroup is B.
    private fun subscribeEtaAndDistance() {
        this.fareDistanceDisposable?.dispose()
        this.fareDistanceDisposable = this.dataProvider.observeFareDistance().subscribe({ distance ->
                    this.onFareDistanceLoaded(distance)
                },  { error ->
                                this.onFareDistanceError(error)
                    })
        if (this.etaOnMapGroup == EtaOnMapGroup.B) {
            this.etaDisposable?.dispose()
            this.etaDisposable = this.dataProvider.observeEta().subscribe({ eta ->
                        this.onEtaLoaded(eta)
                    },  { error ->
                                    this.onEtaError(error)
                        })
        }
    }

    private fun onFareDistanceLoaded(distance: FareDistance) {
        this.uiProvider.getRouteInfoView().setDistance(distance.distanceMeters, distance.durationSeconds)
    }

    // An error clears both values by passing null, so the view does not keep numbers from an
    // earlier route.
    private fun onFareDistanceError(error: Throwable) {
        this.uiProvider.getRouteInfoView().setDistance(null, null)
    }

    // eta.data may be null, and the view receives it as it is.
    private fun onEtaLoaded(eta: DataWrapper<Long>) {
        this.uiProvider.getRouteInfoView().setEta(eta.data)
    }

    private fun onEtaError(error: Throwable) {
        this.uiProvider.getRouteInfoView().setEta(null)
    }

    // Each emitted route goes to loadRouteFromRemote, and errors are shown through uiProvider.
    private fun subscribeRouteChanges(context: Context, googleMap: GoogleMap) {
        this.routeUpdateDisposable?.dispose()
        this.routeUpdateDisposable = this.dataProvider.observeRoute().subscribe({ data ->
                    this.loadRouteFromRemote(context = context, googleMap = googleMap, data = data)
                },  { error ->
                                this.uiProvider.showError(error)
                    })
    }

    // Ignored unless the session is IdleOrderMapState, and also ignored when the wrapper holds no
    // route. Cached points reuse the polyline. Otherwise route info is requested without an order
    // uid, and on failure drawFallbackRoute draws the raw route.
    private fun loadRouteFromRemote(context: Context, googleMap: GoogleMap, data: DataWrapper<Route>) {
        if (this.mapProcessor.getSession() !is OrderMapState.IdleOrderMapState)
            return
        val route: Route = data.data ?: return
        val routePoints: ArrayList<UIAddress> = toRoutePoints(route)
        val cachedRoute: ArrayList<UIAddress> = this.settings?.cachedRoute ?: ArrayList()
        val cachedPolyline: String = this.settings?.cachedPolyline ?: ""
        if (arePointsEqual(cachedRoute, routePoints))
            this.drawOfferRoute(context = context, googleMap = googleMap, polyline = cachedPolyline, route = route)
        else {
            val newSharedOrder: Boolean = this.settings?.isNewSharedOrder ?: false
            this.fullRouteDisposable?.dispose()
            this.fullRouteDisposable = this.dataProvider.getRouteInfo(routePoints = routePoints, isNewSharedOrder = newSharedOrder).subscribe({ routeInfo ->
                        this.updateRouteSettings(routePoints, routeInfo.polyline, routeInfo.trafficJamLevel)
                        this.drawOfferRoute(context, googleMap, routeInfo.polyline, route)
                    },  { error ->
                                    this.drawFallbackRoute(context, googleMap, route)
                        })
        }
    }

    // Checks the idle session again, because this method is also called from the route info
    // callback.
    private fun drawOfferRoute(context: Context, googleMap: GoogleMap, polyline: String, route: Route) {
        if (this.mapProcessor.getSession() !is OrderMapState.IdleOrderMapState)
            return
        val mapper: LatLngListMapper = LatLngListMapper()
        val latLngRoute: List<LatLng> = mapper.mapList(route.locations)
        this.updateSettings {
            it.route.replaceContents(latLngRoute)
        }
        val markers: List<Marker> = drawRoute(googleMap, polyline, context, latLngRoute, this)
        this.uiProvider.getRouteInfoView().setRoute(markers, route)
        this.uiProvider.getRouteInfoView().show()
        this.updateRouteMarkers(googleMap = googleMap)
        // Only a non-empty polyline attaches NoneOrderState to the session controller; an empty
        // cached or fetched polyline skips this step.
        if (polyline.length > 0) {
            this.mapProcessor.attach(ActiveOrderState.NoneOrderState)
        }
    }

    private fun subscribeSelectedProduct() {
        this.selectedProductDisposable?.dispose()
        this.selectedProductDisposable = this.dataProvider.observeSelectedProduct().subscribe { product ->
                    this.onProductSelected(product)
                }
    }

    // Wrappers without a product are ignored.
    private fun onProductSelected(data: DataWrapper<SelectedProduct>) {
        val product: SelectedProduct? = data.data
        if (product != null) {
            this.uiProvider.selectProduct(product)
        }
    }

    // Captures the start point once, when subscribing, but reads routePoints on every emission, so
    // later changes to routePoints reach the drawn route. Each emission updates the camera, then
    // the driver marker, then the route to the pickup. Emissions are ignored when no start point
    // was stored.
    private fun subscribeRouteToDestination(state: ActiveOrderState.OrderBoundState.Accepted, context: Context, googleMap: GoogleMap) {
        val orderUid: String? = this.settings?.orderUid
        val vehicleColor: String = this.settings?.vehicleColor ?: ""
        val carType: String = this.settings?.carType ?: ""
        val startRoutePoint: UIAddress? = this.settings?.startRoutePoint
        val startPoint: PickupPoint? = if (startRoutePoint != null) toPickupPoint(startRoutePoint) else null
        this.routeDisposable?.dispose()
        this.routeDisposable = this.dataProvider.observeDriverRouteToPickup(orderUid!!, vehicleColor, carType, state.hasProcessingOrders).subscribe({ pair ->
                    if (startPoint != null) {
                        val routePoints: List<PickupPoint> = this.settings?.routePoints?.let { points ->
                            val mapper: TimedLocationMapper = TimedLocationMapper()
                            points.map { mapper.map(it) }
                        } ?: emptyList()
                        // The pickup list puts the start point first, followed by the mapped
                        // stops.
                        val points: MutableList<PickupPoint> = mutableListOf(startPoint)
                        points.addAll(routePoints)
                        val route: ActiveOrderDriverRoute = pair.first()
                        this.updateRouteFromDriver(route, googleMap)
                        this.driverMarker = this.updateDriverMarker(googleMap, route.driverLocation, this.driverMarker, pair.second)
                        this.drawDriverRoute(context, googleMap, route, points)
                    }
                },  { error ->
                                this.uiProvider.showError(error)
                    })
    }

    // With a driver route, its polyline is stored, the overlay from onPolylineDrawn is removed and
    // the route marker is drawn again. Without one, drawDriverOnlyRoute uses the cached polyline
    // instead.
    private fun drawDriverRoute(context: Context, googleMap: GoogleMap?, state: ActiveOrderDriverRoute, points: List<PickupPoint>) {
        val driverRoute = state.driverRoute
        if (driverRoute != null) {
            this.updateSettings {
                it.overviewPolyline = driverRoute.overviewPolyline
                it.overlay?.remove()
            }
            this.routeMarker?.remove()
            // When there is no map, no route marker is kept.
            this.routeMarker = if (googleMap == null) null else drawRouteToPickup(googleMap, driverRoute.overviewPolyline, context, points, this, false)
        } else {
            this.drawDriverOnlyRoute(context, googleMap, points)
        }
    }

    // Draws the route to the pickup from cachedPolyline when the update has no driver route of its
    // own.
    private fun drawDriverOnlyRoute(context: Context, googleMap: GoogleMap?, points: List<PickupPoint>) {
        this.updateSettings {
            it.overlay?.remove()
        }
        val cachedPolyline: String = this.settings?.cachedPolyline ?: ""
        this.routeMarker?.remove()
        this.routeMarker = if (googleMap == null) null else drawRouteToPickup(googleMap, cachedPolyline, context, points, this, false)
    }

    // Needs at least one point, because subList(1, size) throws on an empty list. For example, [A,
    // B] gives [B].
    private fun withoutFirstPoint(points: List<UIAddress>): ArrayList<UIAddress> {
        return ArrayList(points.subList(1, points.size))
    }

    // Compares coordinates exactly, so any change in either coordinate counts as a move. A missing
    // stored location always counts as changed.
    private fun isDriverLocationChanged(driver: DriverLocation): Boolean {
        if (this.settings?.driverLocation?.latitude == driver.lat && this.settings?.driverLocation?.longitude == driver.lng) {
            return false
        }
        return true
    }

    companion object {
        /**
         * zIndex for the driver marker, above markers that keep the default of 0.
         */
        private const val DRIVER_MARKER_Z = 1.0f
        /**
         * Anchor fraction used on both axes, which centers the driver icon on its position.
         */
        private const val ANCHOR = 0.5f
    }
}
