/*
 * Shows a map for picking one address, either by dragging the map under a fixed pin or by jumping
 * to the user's GPS position, and hands the chosen address to the host activity when Done is
 * pressed. Setup in onViewCreated restores or creates mapEntity, wires the buttons, loads the map
 * asynchronously and keeps controls disabled until an address exists. Location permission, GPS
 * state and the user-city LiveData feed into nearest-address lookups through the view model, and
 * their results set the map state and mapEntity.lastSelectedAddress. mapEntity is the shared state
 * that every step reads and writes, and it is saved across recreation.
 */
package ua.com.renritra.screen.flow.map.v2.privatix

import android.Manifest
import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageButton

import androidx.lifecycle.Observer

import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions

import kotlinx.android.parcel.Parcelize

import ua.com.renritra.R
import ua.com.renritra.domain.models.Address
import ua.com.renritra.domain.models.location.City
import ua.com.renritra.interfaces.ChooseOnMapMapCallback
import ua.com.renritra.interfaces.GPSStatusChangedListener
import ua.com.renritra.models.UIAddress
import ua.com.renritra.models.map.PrivaTixMapEntity
import ua.com.renritra.models.mapper.CityMapper
import ua.com.renritra.models.mapper.map.UiAddressMapper
import ua.com.renritra.screen.base.mvvm.AbsMvvmFragment
import ua.com.renritra.screen.flow.main.v2.initPrivaTix
import ua.com.renritra.screen.flow.map.v2.animation.setMode
import ua.com.renritra.screen.flow.map.v2.interfaces.MapCameraListener
import ua.com.renritra.screen.flow.map.v2.state.PrivaTixMapState
import ua.com.renritra.screen.flow.map.v2.state.PrivaTixMapUiProvider
import ua.com.renritra.screen.flow.map.v2.util.filterFirstAddress
import ua.com.renritra.screen.flow.map.v2.util.initGoogleMap
import ua.com.renritra.screen.flow.map.v2.util.isCameraMovedByUser
import ua.com.renritra.screen.flow.map.v2.util.isGPSEnabled
import ua.com.renritra.screen.flow.map.v2.util.isLocationPermissionGranted
import ua.com.renritra.screen.flow.map.v2.util.moveCameraToLocationWithZoomAndAnimation
import ua.com.renritra.screen.flow.map.v2.util.setPrivaTixMode
import ua.com.renritra.screen.flow.map.v2.util.toLatLng
import ua.com.renritra.uicomponents.util.cell.getTextCellView
import ua.com.renritra.uicomponents.util.view.gone
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.MainButtonWithDescriptionCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.util.getStringL
import ua.com.renritra.util.location.GPSUpdateStatusHelper
import ua.com.renritra.util.rx.addTo

class PrivaTixMapFragment : AbsMvvmFragment<PrivaTixMapViewModel>(R.layout.fragment_map_edit_route_point),
    GPSStatusChangedListener,
    OnMapReadyCallback,
    MapCameraListener,
    PrivaTixMapUiProvider {

    /**
     * Start arguments: address is the route point to preselect, startPoint is passed to every
     * lookup and to the callback, and enableCoords is passed only to camera-move lookups.
     */
    @Parcelize
    data class Params(val address: UIAddress, val startPoint: Boolean, val enableCoords: Boolean) : Parcelable

    /**
     * Assigned in onViewCreated, so reading it earlier throws; it holds the selection, user
     * location and cities and is written to the saved state.
     */
    private lateinit var mapEntity: PrivaTixMapEntity
    /**
     * Created on first use in onStart with this fragment as listener, so GPS changes arrive in
     * onGPSEnabled and onGPSDisabled.
     */
    private val gpsUpdateStatusHelper by lazy(LazyThreadSafetyMode.NONE) { GPSUpdateStatusHelper(this, requireContext()) }
    private var googleMap: GoogleMap? = null
    /**
     * Read lazily from the arguments set by newInstance; both the bundle and the Params value must
     * be present or this throws.
     */
    private val params by lazy { arguments!!.getParcelable<Params>(ARG_PARAMS)!! }

    /**
     * Set only in onCameraMoveStarted for user gestures and cleared in onCameraIdle, so camera
     * moves made by code never start an address lookup.
     */
    private var cameraMovedByUser = false

    /**
     * Throws ClassCastException if the host activity does not implement ChooseOnMapMapCallback.
     */
    private val mapCallback get() = activity as ChooseOnMapMapCallback
    override fun provideViewModelClass(): Class<PrivaTixMapViewModel> = PrivaTixMapViewModel::class.java

    override fun hideCenterMyLocationBtn() {
        val btn: ImageButton = requireView().findViewById(R.id.ibCenterToMyLocation)
        btn.gone()
    }

    /**
     * Unlike the hide method, a missing view is tolerated here.
     */
    override fun showCenterMyLocationBtn() {
        val btn: ImageButton? = requireView().findViewById(R.id.ibCenterToMyLocation)
        if (btn != null) {
            btn.visible()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A restored entity keeps the known location and selection; a fresh one starts in
        // NoUserLocation.
        mapEntity = if (savedInstanceState != null) {
            savedInstanceState.getParcelable(KEY_MAP_ENTITY)!!
        } else {
            PrivaTixMapEntity(PrivaTixMapState.NoUserLocation)
        }

        requireView().findViewById<ImageButton>(R.id.ibBack).setOnClickListener { closeByBackPressed() }
        requireView().findViewById<ImageButton>(R.id.ibCenterToMyLocation).setOnClickListener { moveToUserLocation() }
        initMap()
        initRoutePointView()

        setupDoneButton()
        // Re-enabled by showSelectedAddress once lastSelectedAddress is non-null.
        setControlsEnabled(false)
        observeUserCity()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Requested once the activity exists, because RxPermissions needs it; the subscription is
        // disposed through onStopDisposable.
        requestLocationPermissions()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_MAP_ENTITY, mapEntity)
    }

    /**
     * Only moves the camera and text; lastSelectedAddress is unchanged, so Done still confirms the
     * previous selection.
     */
    private fun moveToUserLocation() {
        val currentUserLocation = mapEntity.currentUserLocation
        if (currentUserLocation != null) {
            moveCameraTo(googleMap, currentUserLocation)
        }
        val currentUserAddress = mapEntity.currentUserAddress
        if (currentUserAddress != null) {
            setRoutePointText(currentUserAddress.fullAddress)
        }
    }

    private fun setRoutePointText(text: String) {
        val tmRoutePoint = requireView().findViewById<TripleModuleCellView>(R.id.tmRoutePoint)
        tmRoutePoint.getTextCellView().text = text
    }

    private fun setControlsEnabled(enabled: Boolean) {
        val tmDone = requireView().findViewById<MainButtonWithDescriptionCellView>(R.id.tmDone)
        tmDone.isEnabled = enabled
        val tmRoutePoint = requireView().findViewById<TripleModuleCellView>(R.id.tmRoutePoint)
        tmRoutePoint.leftBlock?.isEnabled = enabled
    }

    override fun onStart() {
        super.onStart()
        gpsUpdateStatusHelper.start()
    }

    override fun onStop() {
        // Both location sources are stopped before the base onStop runs.
        gpsUpdateStatusHelper.stop()

        viewModel.unsubscribeLocationLiveData()
        super.onStop()
    }

    /**
     * When GPS is switched back on, updates resume if permission is held; otherwise permission is
     * asked for again.
     */
    override fun onGPSEnabled() {
        if (hasLocationPermission()) {
            startLocationUpdates()
        } else {
            requestLocationPermissions()
        }
    }

    override fun onGPSDisabled() {}

    private fun isGpsEnabled(): Boolean = isGPSEnabled(requireContext())

    private fun setupDoneButton() {
        val tmDone = requireView().findViewById<MainButtonWithDescriptionCellView>(R.id.tmDone)
        tmDone.text = getStringL(R.string.fav_addresses_addnew_done)
        tmDone.clickListener = View.OnClickListener {
            runDebounceClickCode({
                // Done does nothing until some address has been selected.
                val lastSelectedAddress = mapEntity.lastSelectedAddress ?: return@runDebounceClickCode
                mapCallback.onAddressSelected(lastSelectedAddress, params.startPoint)
            })
        }
    }

    private fun initMap() {
        // Assumes the layout holds a SupportMapFragment under this id; onMapReady receives the map
        // later.
        val mapFragment = childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    private fun initRoutePointView() {
        val tmRoutePoint = requireView().findViewById<TripleModuleCellView>(R.id.tmRoutePoint)
        tmRoutePoint.initPrivaTix(requireContext())
        setRoutePointText("")
    }

    /**
     * Returns false while the fragment is detached.
     */
    private fun hasLocationPermission(): Boolean = activity?.let { it.isLocationPermissionGranted() } ?: false

    /**
     * Location or city results may arrive before the map, when moveCameraTo was a no-op, so the
     * stored state and selection are applied again here with a camera move.
     */
    override fun onMapReady(map: GoogleMap?) {
        googleMap = map.initGoogleMap(requireContext(), this)
        googleMap?.setPrivaTixMode(requireContext())
        applyMapState(mapEntity.mapState)
        showSelectedAddress(true)
    }

    private val routePointAddress get() = params.address

    /**
     * Both denial and missing GPS end in a toast; updates start only with GPS on and the
     * permission granted.
     */
    private fun handlePermissions(permission: Permission) {
        if (isGpsEnabled()) {
            // requestEach emits one result per permission and firstElement keeps only the first,
            // which is the coarse-location result.
            if (permission.granted) startLocationUpdates()
            else showToast(R.string.pickup_hint_no_permissions_description)
        } else {
            showToast(R.string.error_gps)
        }
    }

    private fun requestAddressForCameraMove(position: LatLng) {
        viewModel.getNearestAddresses(position.latitude, position.longitude, params.startPoint, params.enableCoords)
            .subscribe(::onAddressCameraMoveLoaded, ::showError)
            .addToViewSubscriptions()
    }

    /**
     * Unlike camera-move lookups, enableCoords is always false here.
     */
    private fun requestAddressForUserLocation(position: LatLng) {
        viewModel.getNearestAddresses(position.latitude, position.longitude, params.startPoint, false)
            .subscribe(::onAddressUserLocationLoaded, ::showError)
            .addToViewSubscriptions()
    }

    /**
     * The state is stored before it runs, so onMapReady and a restored entity can apply it again.
     */
    private fun applyMapState(state: PrivaTixMapState) {
        mapEntity.mapState = state
        mapEntity.mapState.execute(this)
    }

    private fun requestLocationPermissions() {
        activity?.let {
            RxPermissions(it).requestEach(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .firstElement()
                .subscribe(::handlePermissions, ::showError)
                .addTo(onStopDisposable)
        }
    }

    private fun observeUserCity() {
        viewModel.getUserCityLiveData().observe(viewLifecycleOwner, Observer<City> {
            applyUserCity(it)
        })
    }

    /**
     * Ignores null and a repeat of the same city id, so a LiveData re-emit of city 5 after city 5
     * does nothing. Without a user location, the route point with coordinates wins, then the last
     * saved address, and otherwise the camera goes to the settings city.
     */
    private fun applyUserCity(city: City?) {
        city ?: return

        val oldCityId = mapEntity.userSettingsCity?.id
        val newCityId = city.id

        if (oldCityId == newCityId) return

        val newCity = CityMapper().map(city)
        mapEntity.userSettingsCity = newCity

        if (!hasCurrentUserLocation()) {
            val selectedAddress = viewModel.getLastAddress()
            val address: UIAddress
            when {
                hasValidCoords(routePointAddress) -> {
                    address = routePointAddress
                    mapEntity.lastSelectedAddress = address
                    showSelectedAddress(true)
                }
                selectedAddress == null -> {
                    moveCameraToUserCity()
                }
                else -> {
                    address = UiAddressMapper().map(selectedAddress)
                    mapEntity.lastSelectedAddress = address
                    showSelectedAddress(true)
                }
            }
        }
    }

    private fun startLocationUpdates() {
        subscribeLocationUpdates()
    }

    /**
     * False until a user-location lookup has stored currentUserCityId; true when the settings city
     * id differs, including when no settings city is set.
     */
    private fun isUserCityChanged(): Boolean {
        val currentUserCityId = mapEntity.currentUserCityId ?: return false
        return mapEntity.userSettingsCity?.id != currentUserCityId
    }

    private fun subscribeLocationUpdates() {
        viewModel.initMap(requireContext())
            .observe(viewLifecycleOwner, Observer<Location> {
                it ?: return@Observer

                // Only the first fix is used: later fixes are ignored, and a restored entity that
                // already has a location never triggers a lookup.
                if (mapEntity.currentUserLocation == null) {
                    val currentLatLng = LatLng(it.latitude, it.longitude)

                    mapEntity.currentUserLocation = currentLatLng
                    requestAddressForUserLocation(currentLatLng)
                }
            })
    }

    override fun onCameraIdle() {
        if (!cameraMovedByUser) {
            return
        }
        cameraMovedByUser = false
        // The map is non-null here because camera callbacks come from the initialised map.
        val position = googleMap!!.cameraPosition.target ?: return

        val pin = requireView().findViewById<LottieAnimationView>(R.id.animationPinAddressView)
        // The pin switches animation mode while the lookup runs, and onAddressCameraMoveLoaded
        // switches it back.
        pin.setMode(20, 1380)

        requestAddressForCameraMove(position)
    }

    override fun onCameraMove() {}

    override fun onCameraMoveStarted(reason: Int) {
        if (isCameraMovedByUser(reason)) {
            cameraMovedByUser = true
            val pin = requireView().findViewById<LottieAnimationView>(R.id.animationPinAddressView)
            pin.setMode(0, 4)
        }
    }

    /**
     * Callers pass false after a camera-move lookup, because the camera is already over that
     * point.
     */
    private fun showSelectedAddress(shouldMoveCamera: Boolean) {
        val selectedAddress = mapEntity.lastSelectedAddress ?: return
        setControlsEnabled(true)

        if (shouldMoveCamera) moveCameraTo(googleMap, selectedAddress.toLatLng())

        setRoutePointText(selectedAddress.fullAddress)
    }

    /**
     * Example: settings city 3 and a located city 7 gives AnotherCity; with no last saved address
     * the camera goes to city 3, otherwise that address is selected. A route point with non-zero
     * coordinates is chosen over both in every branch.
     */
    private fun onAddressUserLocationLoaded(addresses: List<Address>) {
        val pin = requireView().findViewById<LottieAnimationView>(R.id.animationPinAddressView)
        pin.setMode(1400, 1404)

        val address = filterFirstAddress(addresses) ?: return

        val mapper = UiAddressMapper()
        with(address) {
            // Must be stored before isUserCityChanged, which compares against it.
            mapEntity.currentUserCityId = cityId
            mapEntity.currentUserAddress = mapper.map(this)
            val userCityChanged = isUserCityChanged()
            val selectedAddress = viewModel.getLastAddress()
            when {
                userCityChanged -> {
                    applyMapState(PrivaTixMapState.AnotherCity)
                }
                else -> applyMapState(PrivaTixMapState.Normal)
            }

            when {
                userCityChanged && selectedAddress == null -> {
                    moveCameraToUserCity()
                }
                else -> {
                    val addressForPoint = when {
                        hasValidCoords(routePointAddress) -> routePointAddress
                        // selectedAddress is non-null here because the first branch takes the
                        // changed-city case when it is null.
                        userCityChanged -> mapper.map(selectedAddress!!)
                        else -> mapper.map(this)
                    }
                    mapEntity.lastSelectedAddress = addressForPoint
                    showSelectedAddress(true)
                }
            }
        }
    }

    private fun moveCameraToUserCity() {
        val city = mapEntity.userSettingsCity ?: return
        val map = googleMap ?: return
        // Uses a fixed zoom of 15, while moveCameraTo keeps the helper's default zoom.
        map.moveCameraToLocationWithZoomAndAnimation(city.toLatLng(), withAnimation = true, zoom = 15f)
    }

    private fun hasCurrentUserLocation(): Boolean = mapEntity.currentUserLocation != null

    private fun isEmptyAddressList(addresses: List<Address>): Boolean {
        return addresses.isEmpty()
    }

    /**
     * A zero in either coordinate means no position: lat 50.4 with lng 0.0 is rejected.
     */
    private fun hasValidCoords(address: UIAddress): Boolean {
        return !(address.uiData.lat == 0.0 || address.uiData.lng == 0.0)
    }

    /**
     * An empty result re-shows the previous selection and moves the camera back to it; if
     * filterFirstAddress finds nothing, the pin is left where the user dropped it.
     */
    private fun onAddressCameraMoveLoaded(addresses: List<Address>) {
        val pin = requireView().findViewById<LottieAnimationView>(R.id.animationPinAddressView)
        pin.setMode(1400, 1404)
        if (isEmptyAddressList(addresses)) {
            showSelectedAddress(true)
            return
        }

        val address = filterFirstAddress(addresses) ?: return
        val mapper = UiAddressMapper()
        mapEntity.lastSelectedAddress = mapper.map(address)
        showSelectedAddress(false)
    }

    private fun moveCameraTo(map: GoogleMap?, location: LatLng) {
        // Does nothing while the map is not ready yet.
        map?.moveCameraToLocationWithZoomAndAnimation(location, withAnimation = true)
    }

    companion object {

        private const val KEY_MAP_ENTITY = "MAP_ENTITY"
        private const val ARG_PARAMS = "arg_params"

        /**
         * Packs the start arguments into the bundle that params reads lazily.
         */
        fun newInstance(address: UIAddress, startPoint: Boolean, enableCoords: Boolean): PrivaTixMapFragment {
            return PrivaTixMapFragment().apply {
                arguments = Bundle().apply { putParcelable(ARG_PARAMS, Params(address, startPoint, enableCoords)) }
            }
        }
    }
}
