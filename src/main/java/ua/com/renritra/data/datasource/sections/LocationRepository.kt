/*
 * Holds the last user location and addresses and pushes each update to its own BehaviorSubject,
 * which replays the latest value to new subscribers. start and both reset paths replace every
 * subject with a new, empty one. The old subjects are not completed, so anyone who subscribed
 * earlier must read the property again after a reset to keep getting updates.
 */
package ua.com.renritra.data.datasource.sections

import io.reactivex.subjects.BehaviorSubject
import ua.com.renritra.data.datasource.RepositoryProvider
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.Address
import ua.com.renritra.domain.models.location.Location

class LocationRepository(repositoryProvider: RepositoryProvider) : BaseRepository(repositoryProvider), DataSource.LocationSection {

    /**
     * Only onUserLocationChanged sets this, and both reset paths set it back to null.
     */
    override var lastUserLocation: Location? = null
        private set

    override var lastAddress: Address? = null
        private set

    override var lastUserAddress: Address? = null
        private set

    override var locationsUpdatesObservable: BehaviorSubject<Location> = BehaviorSubject.create()
        private set

    override var lastAddressObservable: BehaviorSubject<Address> = BehaviorSubject.create()
        private set

    override var lastCurrentUserAddressObservable: BehaviorSubject<Address> = BehaviorSubject.create()
        private set

    override var mapBottomPaddingObservable: BehaviorSubject<Int> = BehaviorSubject.create()
        private set

    override var homeMapStateObservable: BehaviorSubject<Int> = BehaviorSubject.create()
        private set

    override var createOrderStateObservable: BehaviorSubject<Int> = BehaviorSubject.create()
        private set

    override fun start() {
        recreateSubjects()
    }

    override fun clearSessionCache() {
        resetLocationState()
    }

    /**
     * Unlike clearSessionCache, this also drops both stored addresses.
     */
    override fun clearData() {
        lastAddress = null
        lastUserAddress = null
        resetLocationState()
    }

    override fun onUserLocationChanged(newLocation: Location) {
        lastUserLocation = newLocation

        locationsUpdatesObservable.onNext(newLocation)
    }

    override fun onLastAddressUpdated(address: Address) {
        // The subject is fed before the field is set, so a subscriber that reads lastAddress while
        // it handles the event still sees the previous address.
        lastAddressObservable.onNext(address)
        lastAddress = address
    }

    override fun onLastCurrentUserAddressUpdated(address: Address) {
        lastCurrentUserAddressObservable.onNext(address)
        lastUserAddress = address
    }

    override fun onMapBottomPaddingUpdated(padding: Int) {
        mapBottomPaddingObservable.onNext(padding)
    }

    override fun onHomeMapStateUpdated(state: Int) {
        homeMapStateObservable.onNext(state)
    }

    override fun onCreateOrderStateUpdated(state: Int) {
        createOrderStateObservable.onNext(state)
    }

    private fun resetLocationState() {
        // Only lastUserLocation is cleared; lastAddress and lastUserAddress keep their values
        // across a session reset (clearData drops them) even though their subjects start empty.
        lastUserLocation = null
        recreateSubjects()
    }

    /**
     * Setting the properties to new subjects drops any value the old ones would have replayed to
     * new subscribers.
     */
    private fun recreateSubjects() {
        locationsUpdatesObservable = BehaviorSubject.create()
        lastAddressObservable = BehaviorSubject.create()
        lastCurrentUserAddressObservable = BehaviorSubject.create()
        mapBottomPaddingObservable = BehaviorSubject.create()
        homeMapStateObservable = BehaviorSubject.create()
        createOrderStateObservable = BehaviorSubject.create()
    }
}
