/*
 * A map screen on which the user picks an address by moving the map under a fixed pin, and the
 * choice is handed to the hosting activity. Camera stops and the device's first location fix both
 * become nearest-address lookups through the view model. Their results fill a route-point cell,
 * can snap the camera to a recommended pickup point, and decide which address is selected. All
 * screen state lives in mapEntity, which survives recreation through the saved-state bundle. Order
 * matters: onViewCreated sets mapEntity before the map loads and before permissions are requested,
 * and a permission grant starts location updates. The first fix then loads the user's city and,
 * after it, the address at that spot.
 */
package privatix

import address.Address2
import address.AddressesNearest
import android.location.Location
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.ImageButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LiveData
import app.city2.City
import app.di.ViewIds
import app.holiday.HolidayResourceHelper as HolidaysResourceHelper
import app.layout.asMainTextCell
import app.localization.LocalizedStrings
import app.location.ProviderChangeReceiver
import app.map.animation.PinAddressAnimator
import app.map.coordinator.LocationMode
import app.map.coordinator.MapCoordinatorListener
import app.map.markers.applyEditRoutePadding
import app.map.markers.applyMapSettings
import app.map.markers.distanceBetween
import app.map.markers.firstItemOf
import app.map.markers.isDefaultMode
import app.map.markers.isGpsEnabled
import app.map.markers.toLatLngOfPoint
import app.map.markers.updatePickupPointMarkers
import app.map.moveCamera
import app.map.toLatLng
import app.mapper.OrderMapper
import app.mapper5.AddressMapper as UiAddressMapper
import app.mapping.sameLocation
import app.mapping.toCoordinate
import app.mapping.toLatLng
import app.route.map.PrivaTixMapEntity
import app.ui.ext.hide
import app.ui.ext.show
import app.ui.modulecell.setSearchingAddress
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import controls.CenterButtonListener
import org.kodein.di.generic.instance
import geo.LatLng2
import app.screen.contract.LocationCallback as GpsStateListener
import com.google.android.gms.maps.GoogleMap
import map.MapEventsListener
import map.marker.replaceMarkers
import app.address.UIAddress
import ua.com.renritra.screen.flow.map.v2.util.isLocationPermissionGranted
import presentation.ChooseAddressOnMapCallback
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.MainButtonWithDescriptionCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.screen.flow.map.v2.privatix.PrivaTixMapViewModel
import ui.base2.ViewModelFragment

/**
 * The four listener interfaces let location, map, center-button and coordinator callbacks drive
 * this fragment; its only state is its fields and mapEntity.
 */
class PrivaTixMapFragmentKt : ViewModelFragment<PrivaTixMapViewModel>(R.layout.fragment_map_edit_route_point), GpsStateListener, MapEventsListener, CenterButtonListener, MapCoordinatorListener {

    /**
     * Assigned in onViewCreated, so any member that reads it must run after that; it is written to
     * the bundle in onSaveInstanceState.
     */
    private lateinit var mapEntity: PrivaTixMapEntity

    /**
     * Stays null until onMapReady, so every camera call uses a safe call and does nothing before
     * the map is ready.
     */
    private var map: GoogleMap? = null
    /**
     * Set in onMapModeChanged and cleared in onCameraIdle, so each user gesture triggers one
     * address lookup, and camera moves made by the code trigger none.
     */
    private var cameraMovedByUser = false
    private var pinAnimator: PinAddressAnimator? = null
    /**
     * Kept so startLocationUpdates can detach earlier observers before subscribing again; without
     * this, location callbacks would arrive twice after a repeated grant.
     */
    private var locationLiveData: LiveData<*>? = null


    /**
     * Built on first use in onStart, which runs after the fragment is attached, so requireContext
     * cannot fail there.
     */
    private val locationTracker by lazy(LazyThreadSafetyMode.NONE) {
        ProviderChangeReceiver(this, requireContext())
    }

    /**
     * The !! throws if the arguments lack ARG_PARAMS, which happens when the fragment is not built
     * through newInstance.
     */
    private val params by lazy {
        requireArguments().getParcelable<Params>(ARG_PARAMS)!!
    }

    private val holidaysResourceHelper: HolidaysResourceHelper by instance()

    /**
     * These lists are handed to the marker helpers on each redraw, so they carry the markers
     * currently on the map between calls.
     */
    private val pinMarkers: MutableList<Marker> = ArrayList()
    private val routeMarkers: MutableList<Marker> = ArrayList()

    /**
     * Registered while the fields are initialised, because the Activity Result API must be set up
     * before the fragment reaches STARTED.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        onPermissionsResult(result)
    }

    /**
     * Tracking starts only when the GPS flag is set and the permission is granted; otherwise the
     * permissions are requested again.
     */
    override fun onLocationPermission(gpsEnabled: Boolean) {
        if (gpsEnabled && isLocationEnabled) {
            startLocationTracking()
        } else {
            requestLocationPermissions()
        }
    }

    /**
     * A switch to default mode counts as a user move, so the next camera idle loads the address
     * under the pin.
     */
    override fun onMapModeChanged(mode: Int) {
        if (isDefaultMode(mode)) {
            cameraMovedByUser = true
            pinAnimator?.switchMode()
        }
    }

    override fun onPause() {
        viewModel.enableMap()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(MAP_ENTITY, mapEntity)
    }

    /**
     * Registering here and unregistering in onStop keeps the provider receiver active only while
     * the fragment is visible.
     */
    override fun onStart() {
        super.onStart()
        locationTracker.register()
    }

    override fun onStop() {
        locationTracker.unregister()
        super.onStop()
    }

    /**
     * mapEntity is set before anything else because the later steps and onMapReady read it. The
     * Done button starts disabled until an address resolves.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            mapEntity = savedInstanceState.getParcelable(MAP_ENTITY)!!
        } else {
            mapEntity = PrivaTixMapEntity(LocationMode.NoUserLocation)
        }

        val animationView = requireView().findViewById<LottieAnimationView>(ViewIds.animationPinAddressView)!!
        pinAnimator = PinAddressAnimator(animationView, holidaysResourceHelper)
        requireView().findViewById<ImageButton>(ViewIds.ibBack)!!.setOnClickListener { v -> this.onCloseClicked(v) }
        requireView().findViewById<ImageButton>(ViewIds.ibCenterToMyLocation)!!.setOnClickListener { v -> this.onCenterClicked(v) }
        initMap()
        setupRoutePointCell()
        setupDoneButton()
        setAddressBlockEnabled(false)
        observeAddress()
        requestLocationPermissions()

    }

    /**
     * The flag is cleared before the lookup, so a camera move caused by the result does not start
     * another lookup.
     */
    override fun onCameraIdle() {
        if (!cameraMovedByUser) {
            return
        }
        cameraMovedByUser = false
        val latLng = map?.cameraPosition?.target ?: return
        loadAddressForCameraMove(latLng)
    }

    /**
     * The saved location mode is applied again here, so a restored screen gets its mode back, and
     * the forced update moves the camera to the last selected address.
     */
    override fun onMapReady(map: GoogleMap) {
        this.map = map.applyMapSettings(requireContext(), this)
        applyMapUiSettings()
        val googleMap = this.map
        if (googleMap != null) {
            googleMap.applyEditRoutePadding(requireContext())
            addPinMarkers(googleMap)
        }
        setLocationSource(mapEntity.mapState)
        updateAddressUi(true)
    }

    /**
     * The city id is stored before the lookup because isAnotherCity, read when the address
     * arrives, compares against it.
     */
    private fun onUserCityLoaded(city: City) {
        mapEntity.currentUserCityId = city.id
        val latLng = mapEntity.currentUserLocation
        if (latLng != null) {
            loadAddressForUserLocation(latLng)
        }
    }

    override fun provideViewModelClass(): Class<PrivaTixMapViewModel> {
        return PrivaTixMapViewModel::class.java
    }

    /**
     * The Done button and the left block of the route cell are always enabled or disabled
     * together.
     */
    private fun setAddressBlockEnabled(enable: Boolean) {
        view?.findViewById<MainButtonWithDescriptionCellView>(ViewIds.btnDone)!!.isEnabled = enable
        view?.findViewById<TripleModuleCellView>(ViewIds.tmRoutePoint)!!.leftBlock?.isEnabled = enable
    }

    private fun showUnknownAddress() {
        setAddressBlockEnabled(false)
        setAddressText(LocalizedStrings.getScreenString(this, R.string.pickup_hint_address_unknown_description))
    }

    /**
     * When the view-model feature is on, rotation, tilt and the compass are all turned off, so the
     * map stays north-up and flat.
     */
    private fun applyMapUiSettings() {
        val gMap = map
        gMap?.uiSettings?.setRotateGesturesEnabled(!viewModel.isFeatureEnabled())
        gMap?.uiSettings?.setTiltGesturesEnabled(!viewModel.isFeatureEnabled())
        gMap?.uiSettings?.setCompassEnabled(!viewModel.isFeatureEnabled())
    }

    /**
     * The mode is stored in mapEntity first, so it is saved with the state, and is then applied to
     * this fragment.
     */
    private fun setLocationSource(source: LocationMode) {
        mapEntity.mapState = source
        mapEntity.mapState.apply(this)
    }


    /**
     * Does nothing when the view or the button is absent.
     */
    override fun showCenterButton() {
        val mapCenterBtn = view?.findViewById<ImageButton>(ViewIds.ibCenterToMyLocation)
        if (mapCenterBtn != null) {
            mapCenterBtn.show()
        }
    }

    override fun hideCenterButton() {
        val mapCenterBtn = view?.findViewById<View>(ViewIds.ibCenterToMyLocation)!!
        mapCenterBtn.hide()
    }

    override fun onNoAction() {
        // nothing to do
    }

    /**
     * Centres on the settings city at zoom 15; nothing happens if either that city or the map is
     * missing.
     */
    private fun moveCameraToRoutePoint() {
        val point = mapEntity.userSettingsCity
        if (point != null) {
            val gmap = map
            if (gmap != null) {
                gmap.moveCamera(point.toLatLngOfPoint(), withZoom = true, zoom = 15.0f)
            }
        }
    }

    private fun addPinMarkers(googleMap: GoogleMap) {
        googleMap.replaceMarkers(holidaysResourceHelper.getItems(), pinMarkers)
    }

    /**
     * Needs a camera target, so this returns early before the map is ready. selectedIndex is -1
     * when no point qualifies. With no qualifying point the points are only reported; otherwise
     * the camera snaps to the point and sends a pinned event, unless it is already there, which
     * keeps a repeated idle from re-sending.
     */
    private fun showRoutePoints(routePoints: List<LatLng2>) {
        val target = map?.cameraPosition?.target ?: return
        val point = findNearestRoutePoint(routePoints, target)
        val latLngList = ArrayList<LatLng>(routePoints.size)
        for (rp in routePoints) {
            latLngList.add(rp.toLatLng())
        }
        val selectedIndex = routePoints.indexOfFirst {
            it.lat == point?.lat && it.lng == point?.lng
        }
        updatePickupPointMarkers(latLngList, routeMarkers, map, selectedIndex)
        mapEntity.lastSelectedPriorityPoint = point
        if (point == null) {
            viewModel.sendPickupPointsEvent(routePoints, target.toCoordinate())
            return
        }
        if (!target.sameLocation(point.toLatLng())) {
            moveCameraTo(point.toLatLng())
            viewModel.sendPinnedPickupEvent(target.toCoordinate(), point)
        }
    }

    private fun observeAddress() {
        viewModel.getUserCityLiveData().observe(viewLifecycleOwner) {
            onRoutePointChanged(it)
        }
    }

    /**
     * Each call replaces the previous location LiveData from viewModel.initMap and attaches the
     * new one to the view lifecycle.
     */
    private fun startLocationUpdates() {
        locationLiveData?.removeObservers(viewLifecycleOwner)
        locationLiveData = viewModel.initMap(requireContext()).also {
            it.observe(viewLifecycleOwner) { location -> onLocationUpdated(location) }
        }
    }

    /**
     * Only the first non-null fix is used; later fixes are ignored once currentUserLocation is
     * set, so the city and address load once per screen state.
     */
    private fun onLocationUpdated(location: Location?) {
        location?.also { loc ->
            if (mapEntity.currentUserLocation == null) {
                val latLng = LatLng(loc.latitude, loc.longitude)
                mapEntity.currentUserLocation = latLng
                latLng.loadUserCity()
            }
        }
    }

    /**
     * Does nothing without a selected address. An empty fullAddress keeps Done disabled, and force
     * also moves the camera to the address.
     */
    private fun updateAddressUi(force: Boolean) {
        mapEntity.lastSelectedAddress?.let {
            setAddressBlockEnabled(it.fullAddress.isNotEmpty())
            if (force) {
                moveCamera(map, it.toLatLng())
            }
            setAddressText(it.fullAddress)
        }
    }

    /**
     * Bound to the center button: returns the camera to the first fix and makes the address found
     * there the selection again.
     */
    private fun refreshCurrentAddress() {
        mapEntity.currentUserLocation?.let { moveCamera(map, it) }
        mapEntity.currentUserAddress?.let {
            mapEntity.lastSelectedAddress = it
            setAddressText(it.fullAddress)
        }
    }

    /**
     * Returns the first point within the remote-config distance, in list order, not the closest.
     * With a limit of 50 and points at 30 and 10, the point at 30 wins.
     */
    private fun findNearestRoutePoint(routePoints: List<LatLng2>, target: LatLng): LatLng2? {
        val maxDistance = viewModel.getRemoteConfigInt()
        return routePoints.firstOrNull { it.distanceTo(target) <= maxDistance }
    }

    /**
     * The GPS check comes first; then every entry must be granted. An empty result map leaves
     * allGranted true and starts tracking.
     */
    private fun handlePermissions2(result: Map<String, Boolean>) {
        if (hasLocationPermissions) {
            var allGranted = true
            for (entry in result.entries) {
                if (!entry.value) {
                    allGranted = false
                }
            }
            if (allGranted) {
                startLocationTracking()
            } else {
                showMessage(R.string.pickup_hint_no_permissions_description)
            }
        } else {
            showMessage(R.string.error_gps)
        }
    }

    private fun setupDoneButton() {
        val button = view?.findViewById<MainButtonWithDescriptionCellView>(ViewIds.btnDone)!!
        button.setText(LocalizedStrings.getScreenString(this, R.string.fav_addresses_addnew_done))
        button.setClickListener{ v ->  this.onConfirmClicked(v) }
    }

    /**
     * The cast throws if the mapFragment child is not a SupportMapFragment; getMapAsync calls back
     * onMapReady later.
     */
    private fun initMap() {
        (childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment).getMapAsync(this)
    }

    /**
     * Shows the searching state with empty text until the first lookup fills it.
     */
    private fun setupRoutePointCell() {
        val point = view?.findViewById<TripleModuleCellView>(ViewIds.tmRoutePoint)!!
        point.setSearchingAddress(requireContext())
        setAddressText("")
    }

    /**
     * True only once the user's city is known and its id differs from the settings city. A null
     * settings city also counts as another city.
     */
    private val isAnotherCity: Boolean
        get() {
            val cityId = mapEntity.currentUserCityId
            return cityId != null && mapEntity.userSettingsCity?.id != mapEntity.currentUserCityId
        }

    /**
     * Passes false for the last flag, unlike loadAddressForCameraMove, which passes
     * params.enableCoords; both subscriptions are disposed with the view.
     */
    private fun loadAddressForUserLocation(latLng: LatLng) {
        viewModel.getNearestAddresses(latLng.latitude, latLng.longitude, params.startPoint, false)
            .subscribe({ a -> onAddressUserLocationLoaded(a) }, { e -> showError(e) })
            .also { it.addToViewDisposables() }
    }

    private fun loadAddressForCameraMove(latLng: LatLng) {
        viewModel.getNearestAddresses(latLng.latitude, latLng.longitude, params.startPoint, params.enableCoords)
            .subscribe({ a -> onAddressCameraMoveLoaded(a) }, { e -> showError(e) })
            .also { it.addToViewDisposables() }
    }

    /**
     * Written as a LatLng extension, so the qualified this is needed to reach the fragment's
     * viewModel and callbacks.
     */
    private fun LatLng.loadUserCity() {
        this@PrivaTixMapFragmentKt.viewModel.getUserCityByLocation(this.latitude, this.longitude)
            .subscribe({ a -> this@PrivaTixMapFragmentKt.onUserCityLoaded(a) }, { e -> this@PrivaTixMapFragmentKt.showError(e) })
            .also { it.addToViewDisposables() }
    }

    /**
     * The pin animation switches to its point state before the animated move.
     */
    private fun moveCameraTo(latLng: LatLng) {
        pinAnimator?.showPoint()
        map?.moveCamera(latLng, true, true)
    }

    /**
     * For an empty result, a destination shows the unknown-address text, while a start point
     * returns to the last selected address. Otherwise the first address becomes the selection
     * without moving the camera. Pickups are shown only for start points, and the pin shows the
     * address only if no pickup point was snapped.
     */
    private fun onAddressCameraMoveLoaded(nearest: AddressesNearest) {
        if (nearest.details.isEmptyResult) {
            if (!params.startPoint) {
                showUnknownAddress()
            } else {
                updateAddressUi(true)
            }
        } else {
            val first = firstItemOf(nearest.details)
            if (first != null) {
                mapEntity.lastSelectedAddress = UiAddressMapper().map(first)
                updateAddressUi(false)
            }
            if (nearest.pickupRecommendations.isNotEmpty() && params.startPoint) {
                showRoutePoints(nearest.pickupRecommendations)
            }
            if (mapEntity.lastSelectedPriorityPoint == null) {
                pinAnimator?.showAddress()
            }
        }
    }

    /**
     * The selection is chosen in order: another city with no last address moves the camera to the
     * settings city and returns early, skipping the pickup and pin steps. Next comes a params
     * address with valid coordinates, then for another city the last address, which cannot be null
     * there, and finally the nearest address.
     */
    private fun onAddressUserLocationLoaded(nearest: AddressesNearest) {
        val first = firstItemOf(nearest.details)
        if (first != null) {
            val mapper = UiAddressMapper()
            mapEntity.currentUserAddress = mapper.map(first)
            map?.let { addPinMarkers(it) }
            val anotherCity = this.isAnotherCity
            val lastAddress = viewModel.getLastAddress()
            if (anotherCity) {
                setLocationSource(LocationMode.AnotherCity)
            } else {
                setLocationSource(LocationMode.Normal)
            }
            val addr = address2
            val address: UIAddress = when {
                anotherCity && lastAddress == null -> {
                    moveCameraToRoutePoint()
                    return
                }
                addr.isLocationValid -> {
                    addr
                }
                anotherCity -> {
                    mapper.map(lastAddress!!)
                }
                else -> {
                    mapper.map(first)
                }
            }
            mapEntity.lastSelectedAddress = address
            updateAddressUi(true)
        }
        if (nearest.pickupRecommendations.isNotEmpty() && params.startPoint) {
            showRoutePoints(nearest.pickupRecommendations)
        }
        if (mapEntity.lastSelectedPriorityPoint == null) {
            pinAnimator?.showAddress()
        }
    }

    private val address2: UIAddress
        get() = params.address

    private val isLocationEnabled: Boolean
        get() = requireActivity().isLocationPermissionGranted()

    /**
     * Any zero coordinate makes an address invalid; lat 0.0 with lng 30.5 fails.
     */
    private val UIAddress.isLocationValid: Boolean
        get() = this.uiData.lat != 0.0 && this.uiData.lng != 0.0

    /**
     * Runs only when the city id changes. Before the first fix, the params address or the last
     * address is selected here; after a fix, onAddressUserLocationLoaded makes that choice.
     */
    private fun applyRoutePoint(routePoint: City) {
        val currentRoutePoint = mapEntity.userSettingsCity
        if (currentRoutePoint == null || currentRoutePoint.id != routePoint.id) {
            mapEntity.userSettingsCity = OrderMapper().map(routePoint)
            map?.let { addPinMarkers(it) }
            if (!hasStartPoint) {
                val lastAddress = viewModel.getLastAddress()
                val addr = address2
                val address: UIAddress? = when {
                    addr.isLocationValid -> addr
                    lastAddress == null -> {
                        moveCameraToRoutePoint()
                        null
                    }
                    else -> {
                        UiAddressMapper().map(lastAddress)
                    }
                }
                if (address != null) {
                    mapEntity.lastSelectedAddress = address
                    updateAddressUi(true)
                }
            }
        }
    }

    private fun onRoutePointChanged(point: City?) {
        if (point != null) {
            applyRoutePoint(point)
        }
    }

    private fun onCloseClicked(v: View) {
        goBack()
    }

    private fun onCenterClicked(v: View) {
        refreshCurrentAddress()
    }

    private fun onPermissionsResult(result: Map<String, Boolean>) {
        handlePermissions2(result)
    }

    /**
     * Both coarse and fine location are requested together; the result goes to handlePermissions2.
     */
    private fun requestLocationPermissions() {
        permissionLauncher.launch(arrayOf(
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"
        ))
    }

    private fun setAddressText(text: String) {
        val point = view?.findViewById<TripleModuleCellView>(ViewIds.tmRoutePoint)!!
        point.asMainTextCell().setText(text)
    }

    /**
     * Debounced, so repeated taps do not deliver the choice twice. Nothing happens without a
     * selection, and the cast throws if the host activity does not implement the callback.
     */
    private fun onConfirmClicked(v: View) {
        subscribeDebouncedAction {
            val address = mapEntity.lastSelectedAddress
            address?.let {
                requireChooseAddressCallback().onAddressChosen(it, params.startPoint)
            }
        }
    }

    private fun moveCamera(googleMap: GoogleMap?, latLng: LatLng) {
        googleMap?.moveCamera(latLng, withZoom = true)
    }

    /**
     * A list holding only nulls is not empty, so firstItemOf can still return null; both callers
     * check for that.
     */
    private val List<Address2?>.isEmptyResult: Boolean
        get() = isEmpty()

    /**
     * A property that returns a lambda, so callers write it.distanceTo(target); it measures with
     * distanceBetween.
     */
    private val LatLng2.distanceTo: (LatLng) -> Float
        get() = { target -> distanceBetween(this.toLatLng(), target) }

    private fun requireChooseAddressCallback(): ChooseAddressOnMapCallback {
        return activity as ChooseAddressOnMapCallback
    }

    /**
     * Despite the name, this returns the GPS-enabled state from isGpsEnabled.
     */
    private val hasLocationPermissions: Boolean
        get() = isGpsEnabled(requireContext())

    /**
     * Becomes true after the first location fix is stored.
     */
    private val hasStartPoint: Boolean
        get() = mapEntity.currentUserLocation != null

    private fun startLocationTracking() {
        startLocationUpdates()
    }

    /**
     * Written in the order address, startPoint, enableCoords, with the flags as 1 or 0;
     * createFromParcel must read them in the same order.
     */
    class Params(val address: UIAddress, val startPoint: Boolean, val enableCoords: Boolean) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(address, flags)
            dest.writeInt(if (startPoint) 1 else 0)
            dest.writeInt(if (enableCoords) 1 else 0)
        }

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Params) return false
            if (address != other.address) return false
            if (startPoint != other.startPoint) return false
            if (enableCoords != other.enableCoords) return false
            return true
        }

        override fun hashCode(): Int {
            var result = address.hashCode()
            result = 31 * result + (if (startPoint) 1 else 0)
            result = 31 * result + (if (enableCoords) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "Params(address=$address, startPoint=$startPoint, enableCoords=$enableCoords)"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Params> = ParamsCreator()
        }

        private class ParamsCreator : Parcelable.Creator<Params> {
            override fun createFromParcel(_in: Parcel): Params {
                // The !! throws if the parcel holds no address; any nonzero int reads as true.
                return Params(_in.readParcelable<UIAddress>(Params::class.java.classLoader)!!, _in.readInt() != 0, _in.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Params?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        private const val ARG_PARAMS = "arg_params"
        private const val MAP_ENTITY = "MAP_ENTITY"

        /**
         * The only way the fragment should be built, because params requires ARG_PARAMS in the
         * arguments.
         */
        fun newInstance(address: UIAddress, startPoint: Boolean, enableCoords: Boolean): PrivaTixMapFragmentKt {
            val fragment = PrivaTixMapFragmentKt()
            val bundle = Bundle()
            bundle.putParcelable(ARG_PARAMS, Params(address, startPoint, enableCoords))
            fragment.arguments = bundle
            return fragment
        }
    }
}
