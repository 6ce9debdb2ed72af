package ua.com.renritra.screen.flow.map.v2

import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import address.Address2
import address.AddressesNearest
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.address.UIAddress
import app.city2.User
import callbacks.RoutePointBubbleCallback
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import io.reactivex.rxjava3.disposables.Disposable
import mapcontrol.MapController
import mappadding.BottomPadding
import org.kodein.di.generic.instance
import routes.RouteSelectionListener
import ua.com.renritra.domain.usecase.location.PutHomeMapStateUseCase
import ua.com.renritra.screen.base.mvvm.AbsMvvmFragment
import ua.com.renritra.screen.flow.MainActivityViewModel
import ua.com.renritra.screen.flow.map.v2.interfaces.MapDataProvider
import ua.com.renritra.screen.flow.map.v2.interfaces.MapNavigator
import ua.com.renritra.screen.flow.map.v2.interfaces.MapUiProvider
import ua.com.renritra.screen.flow.map.v2.state.MapState
import ua.com.renritra.screen.flow.map.v2.util.ZOOM
import ua.com.renritra.screen.flow.map.v2.util.isGPSEnabled
import ua.com.renritra.screen.flow.map.v2.util.isLocationPermissionGranted

/**
 * The main screen's map on MapViewModel: it follows the rider's location, looks up the pickup at the
 * map's centre, runs the map states (each state's home code goes to the home screen's behaviour
 * stream) and shows the drivers nearby. Taps on the route bubbles go on to the host.
 */
class EvrivelMapFragment : AbsMvvmFragment<MapViewModel>(0), RoutePointBubbleCallback,
    MapUiProvider, MapDataProvider, MapNavigator {

    private val putHomeMapStateUseCase: PutHomeMapStateUseCase by instance()

    private var googleMap: GoogleMap? = null
    private var mapState: MapState = MapState.Empty
    private var userCity: LatLng? = null
    private var userCityId: Int? = null
    private var userLocation: LatLng? = null
    /** The main screen's view model: the route point a link set, and the pickup the map found. */
    private val mainViewModel by lazy { ViewModelProvider(requireActivity(), viewModelFactory).get(MainActivityViewModel::class.java) }
    private var gesturesEnabled = true
    private var routePointsDisposable: Disposable? = null
    private var locationLiveData: LiveData<*>? = null
    private val startMarkers = mutableListOf<Marker>()
    private val driverMarkers = mutableListOf<Marker>()

    private val mapController: MapController? get() = activity as? MapController
    private val routeSelectionListener: RouteSelectionListener? get() = activity as? RouteSelectionListener

    override fun provideViewModelClass(): Class<MapViewModel> = MapViewModel::class.java

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = MAP_CONTAINER_ID }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mapFragment = childFragmentManager.findFragmentById(MAP_CONTAINER_ID) as? SupportMapFragment
            ?: SupportMapFragment.newInstance().also {
                childFragmentManager.beginTransaction().replace(MAP_CONTAINER_ID, it).commitNow()
            }
        mapFragment.getMapAsync { map ->
            googleMap = map
            map.setOnCameraIdleListener { onCameraIdle() }
            applyGestures()
            resetCamera()
        }
        // Until the rider is located the home offers to turn the location on.
        applyMapState(if (requireActivity().isLocationPermissionGranted()) MapState.NoGps else MapState.NoPermissions)
        observeLocation()
    }

    override fun onDestroyView() {
        googleMap = null
        super.onDestroyView()
    }

    private fun observeLocation() {
        if (!requireActivity().isLocationPermissionGranted() || !isGPSEnabled(requireContext().applicationContext)) return
        locationLiveData?.removeObservers(viewLifecycleOwner)
        locationLiveData = viewModel.createLocationLiveData(requireContext()).also {
            it.observe(viewLifecycleOwner) { location ->
                location?.let(::onLocationChanged)
            }
        }
    }

    private fun onLocationChanged(location: Location) {
        val first = userLocation == null
        userLocation = LatLng(location.latitude, location.longitude)
        viewModel.putUserLocation(app.driver.LatLng2(location.latitude, location.longitude))
        // The first fix centres the map on the point a link made the pickup (the main screen's route
        // point), else on the rider; the pickup there is looked up.
        if (first) {
            val linked = mainViewModel.getRoutePoint()
            val pickup = linked?.let { LatLng(it.lat, it.lng) } ?: userLocation!!
            moveCamera(pickup)
            lookUpPickup(pickup.latitude, pickup.longitude, linked == null)
        }
    }

    private fun onCameraIdle() {
        val target = googleMap?.cameraPosition?.target ?: return
        lookUpPickup(target.latitude, target.longitude, false)
    }

    /** The address at the map's centre becomes the pickup; at the rider's location, the rider's address too. */
    private fun lookUpPickup(lat: Double, lng: Double, atUserLocation: Boolean) {
        viewModel.putPinLocation(geo.LatLng2(lat, lng))
        viewModel.getAddressesNearest(lat, lng)
            .subscribe({ onPickupFound(it, atUserLocation) }, ::showError)
            .addToViewSubscriptions()
    }

    private fun onPickupFound(nearest: AddressesNearest, atUserLocation: Boolean) {
        val address: Address2 = nearest.details.firstOrNull() ?: return applyMapState(MapState.InvalidAddress)
        if (atUserLocation) viewModel.putLastUserCurrentLocationAddress(address)
        viewModel.putLastFoundAddress(address)
        mainViewModel.onStartAddressSelected(address)
        applyMapState(if (viewModel.isSameCity(address, userCityId)) MapState.Normal else MapState.AnotherCity)
        showDriversNearby(address.lat, address.lng)
    }

    private fun showDriversNearby(lat: Double, lng: Double) {
        viewModel.getDriversWithIcons(lat, lng)
            .subscribe({ (drivers, icon) ->
                driverMarkers.forEach(Marker::remove)
                driverMarkers.clear()
                val map = googleMap ?: return@subscribe
                drivers.drivers.forEach { driver ->
                    map.addMarker(MarkerOptions().position(LatLng(driver.lat, driver.lng)).rotation(driver.bearing.toFloat())
                        .icon(BitmapDescriptorFactory.fromBitmap(icon)))?.let(driverMarkers::add)
                }
            }, ::handleNonFatalError)
            .addToViewSubscriptions()
    }

    fun applyMapState(state: MapState) {
        mapState = state
        state.execute(this, this)
        mapController?.onMapStateChanged(state)
    }

    fun focusOnAddress(address: UIAddress) = moveCamera(LatLng(address.uiData.lat, address.uiData.lng))

    fun moveToStartAddress(address: UIAddress) = focusOnAddress(address)

    fun onUserLoaded(user: User) {
        userCity = LatLng(user.city.location.lat, user.city.location.lng)
        userCityId = user.cityId
        if (mapController?.getCurrentAddress() == null) resetCamera()
    }

    /** Redraws the map for the current state, after the account or city changed. */
    fun refreshMap() {
        googleMap?.clear()
        applyMapState(mapState)
        resetCamera()
    }

    fun resetMap() {
        googleMap?.clear()
        applyMapState(MapState.Normal)
        resetCamera()
    }

    /** Back to the pickup, else to the rider's city. */
    fun resetCamera() {
        val pickup = mapController?.getCurrentAddress()
        val target = pickup?.let { LatLng(it.uiData.lat, it.uiData.lng) } ?: userCity ?: return
        moveCamera(target)
    }

    @SuppressLint("MissingPermission")
    fun showUserLocation() {
        val map = googleMap ?: return
        runCatching { map.isMyLocationEnabled = true }
        userLocation?.let(::moveCamera)
    }

    fun enableGestures() {
        gesturesEnabled = true
        applyGestures()
    }

    fun disableGestures() {
        gesturesEnabled = false
        applyGestures()
    }

    fun clearMapRoute() {
        googleMap?.clear()
    }

    fun hideMapMarkers() {
        googleMap?.clear()
    }

    /** Touches reach the map only while its gestures are on. */
    fun handleTouchEvent(motionEvent: MotionEvent): Boolean {
        if (!gesturesEnabled) return false
        return view?.dispatchTouchEvent(motionEvent) ?: false
    }

    fun setMapBottomPadding(bottomPadding: BottomPadding) {
        googleMap?.setPadding(0, 0, 0, bottomPadding.padding)
    }

    override fun selectStartRoutePoint(sharedElement: View) {
        routeSelectionListener?.selectStartRoutePoint(sharedElement)
    }

    override fun selectFinishRoutePoint(sharedElement: View) {
        routeSelectionListener?.selectFinishRoutePoint(sharedElement)
    }

    override fun editIntermediateAndFinishRoutePoints(sharedElement: View) {
        routeSelectionListener?.editIntermediateAndFinishRoutePoints(sharedElement)
    }

    override fun onClickAddRoutePoint(sharedElement: View) {
        routeSelectionListener?.onClickAddRoutePoint(sharedElement)
    }

    // MapDataProvider: what the map states ask of the map's data.

    /** The state's home code (0 GPS enabled ... 4 no permissions) goes to the home screen's behaviour stream. */
    override fun putHomeScreenViewState(state: Int) = putHomeMapStateUseCase.execute(state)

    override fun setInvalidCity() = applyMapState(MapState.AnotherCity)

    /** The order's route points are shown as the start and finish markers while an order is made. */
    override fun subscribeRoutePoints() {
        routePointsDisposable?.dispose()
        routePointsDisposable = viewModel.observeRoutePointsUpdates()
            .subscribe({ route ->
                clearStartRoutePoint()
                val map = googleMap ?: return@subscribe
                route.data?.routePoints.orEmpty().forEach { point ->
                    map.addMarker(MarkerOptions().position(LatLng(point.lat, point.lng)))?.let(startMarkers::add)
                }
            }, ::handleNonFatalError)
            .addToViewSubscriptions()
    }

    override fun unsubscribeRoutePoints() {
        routePointsDisposable?.dispose()
    }

    override fun centerStartRoutePoint() = resetCamera()

    override fun centerToFinishRoutePoint() = resetCamera()

    override fun clearStartRoutePoint() {
        startMarkers.forEach(Marker::remove)
        startMarkers.clear()
    }

    override fun clearActiveOrderMarker() {
        driverMarkers.forEach(Marker::remove)
        driverMarkers.clear()
    }

    override fun setMapMode() = applyGestures()

    // The pool choice, the order's states and the driver's tracking are drawn by the active order's
    // screens; this map keeps to the pickup and the drivers nearby.
    override fun subscribePoolSelected() = Unit
    override fun disposePoolSelected() = Unit
    override fun subscribeCreateOrderStates() = Unit
    override fun subscribeDriverLocationCarFound() = Unit
    override fun subscribeDriverLocationArrived() = Unit
    override fun subscribeDriverLocationRunning() = Unit
    override fun drawRouteSearching() = Unit
    override fun stopTrackDriverLocation() = Unit

    // MapUiProvider: this map draws no pin or animations of its own; the home screen shows the pickup.
    override fun showSearchingAnimation() = Unit
    override fun hideSearchingAnimation() = Unit
    override fun showStartMovingAnimation() = Unit
    override fun stopRouteAnimation() = Unit
    override fun showPin() = Unit
    override fun hidePin() = Unit
    override fun hideMapPlaceHolder() = Unit
    override fun hideBubbles() = Unit
    override fun removeStartRoutePointMarker() = clearStartRoutePoint()

    // MapNavigator

    override fun centerToMyLocation() = showUserLocation()

    override fun centerToRouteLocation() = resetCamera()

    override fun centerToDriverLocation() = resetCamera()

    /** Location updates are asked for again, as after the rider turned the location on. */
    override fun requestGpsTracking() {
        viewModel.enableLocationUpdates()
        observeLocation()
    }

    private fun applyGestures() {
        googleMap?.uiSettings?.setAllGesturesEnabled(gesturesEnabled)
    }

    private fun moveCamera(target: LatLng) {
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(target, ZOOM))
    }

    private companion object {
        val MAP_CONTAINER_ID = View.generateViewId()
    }
}
