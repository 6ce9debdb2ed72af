/*
 * Keeps the map screen's state for AppRepository.StateHandler: last device location, map center
 * pin, pickup and dropoff addresses, home screen state and map padding. Each setter stores the
 * value where a field exists and emits it on a BehaviorSubject, so new observers get the latest
 * value. start() creates the subjects, and refreshAll() and clearCache() replace them. That leaves
 * earlier observers on subjects that no longer receive values; mapPaddingPublisher is never
 * replaced.
 */
package app.geo

import address.Address2
import app.maps.GoogleMapPadding
import app.maps.HomeScreenState
import app.payment.model.AppRepository
import app.repository.AppDependencies
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.driver.LatLng2
import location.LocationRequest2

class MapPickerRepository(repositoryProvider: AppDependencies) : BaseSection(repositoryProvider), AppRepository.StateHandler {
    private var location: LatLng2? = null

    var currentAddress: Address2? = null
        private set

    override fun getPickupAddress(): Address2? = currentAddress
    private var pinnedAddress: Address2? = null

    var pinLocation: LatLng2? = null
        private set

    override fun getMapCenter(): LatLng2? = pinLocation

    var statePublisher: BehaviorSubject<HomeScreenState> = BehaviorSubject.create()
        private set
    var addressPublisher: BehaviorSubject<Address2> = BehaviorSubject.create()
        private set
    var pinnedAddressPublisher: BehaviorSubject<Address2> = BehaviorSubject.create()
        private set

    var mapPaddingPublisher: BehaviorSubject<GoogleMapPadding> = BehaviorSubject.create()
        private set

    override fun observePickupAddress(): Observable<Address2> = addressPublisher

    override fun observeDropoffAddress(): Observable<Address2> = pinnedAddressPublisher

    override fun observeHomeScreenState(): Observable<HomeScreenState> = statePublisher

    override fun getSubject(): BehaviorSubject<HomeScreenState> = statePublisher

    override fun observeMapPadding(): Observable<GoogleMapPadding> = mapPaddingPublisher

    /**
     * pinLocation, currentAddress and pinnedAddress keep their values here (clearCache drops the
     * two addresses); only location is reset.
     */
    private fun clearState() {
        location = null
        initSubjects()
    }

    private fun initSubjects() {
        locationPublisher = BehaviorSubject.create()
        pinLocationSubject = BehaviorSubject.create()
        addressPublisher = BehaviorSubject.create()
        pinnedAddressPublisher = BehaviorSubject.create()
        statePublisher = BehaviorSubject.create()
    }

    override fun setLastLocation(newLocation: LatLng2) {
        location = newLocation
        locationPublisher.onNext(newLocation)
    }

    override fun setMapCenter(newLocation: LatLng2) {
        pinLocation = newLocation
        pinLocationSubject.onNext(newLocation)
    }

    // Only created in initSubjects(), so start() has to run before pin updates
    private lateinit var pinLocationSubject: BehaviorSubject<LatLng2>

    override fun setPickupAddress(address: Address2) {
        // Emits before storing, so a subscriber that reacts at once and calls getPickupAddress
        // still sees the previous address.
        addressPublisher.onNext(address)
        currentAddress = address
    }

    override fun setDropoffAddress(address: Address2) {
        // Same order as setPickupAddress: observers are notified before pinnedAddress changes.
        pinnedAddressPublisher.onNext(address)
        pinnedAddress = address
    }

    /**
     * This subject is created once and survives refreshAll and clearCache.
     */
    override fun setMapPadding(padding: GoogleMapPadding) = mapPaddingPublisher.onNext(padding)

    override fun setHomeScreenState(state: HomeScreenState) = statePublisher.onNext(state)

    override fun clearCache() {
        currentAddress = null
        pinnedAddress = null
        clearState()
    }

    /**
     * Observers must subscribe again after this, since every subject except the padding one is
     * new.
     */
    override fun refreshAll() = clearState()

    override fun start() = initSubjects()

    /**
     * Created at construction, unlike pinLocationSubject, so setLastLocation works before start().
     */
    private var locationPublisher: BehaviorSubject<LatLng2> = BehaviorSubject.create()

    /**
     * Returns remote.createOrder's Completable unchanged; nothing here touches the state above.
     */
    override fun startLocationRequest(request: LocationRequest2): Completable = remote.createOrder(request)
}
