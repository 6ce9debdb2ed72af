/*
 * Resolves the user's city and nearby addresses for a map point, and keeps a local invalid-city
 * flag. An address lookup first asks the remote source with radius 50. If that is empty, it
 * reverse-geocodes on the device when the point is within 100 km of the user's city. If that is
 * also empty, it asks the remote source again with radius 100. Otherwise the point's coordinates
 * are written onto the first result. The first lookup after construction or clearTrackEnterEvent
 * runs a traced copy of this chain that records Firebase performance traces for each stage.
 */
package ua.com.renritra.data.datasource.sections

import android.content.Context
import android.location.Geocoder
import android.location.Location

import com.google.firebase.perf.metrics.Trace

import io.reactivex.Single
import io.reactivex.functions.Action
import io.reactivex.functions.Function

import java.io.IOException

import ua.com.renritra.data.datasource.RepositoryProvider
import ua.com.renritra.data.models.mapper.AddressGatewayMapper
import ua.com.renritra.data.util.GeocoderReinitDelegate
import ua.com.renritra.data.util.handleTracingError
import ua.com.renritra.domain.contract.AppLocaleProvider
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.Address
import ua.com.renritra.domain.models.address.AddressDetails
import ua.com.renritra.domain.models.location.City
import ua.com.renritra.domain.models.user.User

class MapRepository(
    repositoryProvider: RepositoryProvider,
    private val userSection: DataSource.UserSection,
    appLocaleProvide: AppLocaleProvider,
    context: Context,
    private val remoteConfigSection: DataSource.RemoteConfigSection,
    private val firebaseAnalyticsSection: DataSource.FirebaseAnalyticsSection
) : BaseRepository(repositoryProvider), DataSource.MapSection {

    /**
     * The geocoder property below is delegated, so every read of geocoder goes through this
     * delegate's getValue.
     */
    private val geocoderDelegate = GeocoderReinitDelegate(context, appLocaleProvide)
    private val geocoder: Geocoder by geocoderDelegate

    override fun clearInvalidCityStored() {
        local.setInvalidCity(false)
    }

    override fun isInvalidCityStored(): Boolean {
        return local.getInvalidCity()
    }

    override fun setInvalidCity() {
        local.setInvalidCity(true)
    }

    /**
     * Only the first city is emitted. An empty response makes the map lambda throw, so the Single
     * ends in error.
     */
    override fun getUserCity(lat: Double, lng: Double): Single<City> = remote.getUserCity(lat, lng)
        .map { returnData -> returnData[0] }
        .handleApiException()

    override fun clearTrackEnterEvent() {
        isTrackEnterEvent = false
    }

    // Only the first address request after entering is traced
    private var isTrackEnterEvent = false

    /**
     * The flag is set when the Single is built, not when it is subscribed, so only this first call
     * returns the traced chain until clearTrackEnterEvent resets it.
     */
    override fun getAddresses(lat: Double, lng: Double): Single<List<Address>> {
        return if (isTrackEnterEvent) {
            fetchAddresses(lat, lng)
        } else {
            isTrackEnterEvent = true
            fetchAddressesTraced(lat, lng)
        }
    }

    private fun fetchAddresses(lat: Double, lng: Double): Single<List<Address>> {
        // For example, a radius-50 reply of zero addresses with the point 5 km from the user's
        // city yields the device geocoder result. If that is also empty, it yields the radius-100
        // reply.
        return requestRemoteAddresses(lat, lng, 50)
            .map { addresses -> fallbackToGeocoder(addresses, lat, lng) }
            .flatMap { addresses -> fallbackAddresses(addresses, lat, lng) }
            .handleApiException()
    }

    private fun fetchAddressesTraced(lat: Double, lng: Double): Single<List<Address>> {
        val trace = firebaseAnalyticsSection.startTrace("TraceMapAddress50") as Trace
        // This trace spans the whole chain and is stopped in doFinally, while the radius-50 trace
        // is stopped inside requestAddressesTraced.
        val total = firebaseAnalyticsSection.startTrace("TraceMapAddressTotal")
        return requestAddressesTraced(lat, lng, 50, trace)
            .map { addresses -> fallbackToGoogle(addresses, lat, lng) }
            .flatMap { addresses -> fallbackAddressesTraced(addresses, lat, lng) }
            .handleApiException()
            .doFinally {
                firebaseAnalyticsSection.stopTrace(total)
            }
    }

    private fun requestRemoteAddresses(lat: Double, lng: Double, radius: Int): Single<List<Address>> {
        return requestAddresses(lat, lng, radius)
    }

    private fun requestAddresses(lat: Double, lng: Double, radius: Int): Single<List<Address>> {
        // Errors are converted by handleApiException before the details are mapped to domain
        // addresses.
        return remote.getAddresses(lat, lng, radius).handleApiException().map(AddressMapper)
    }

    private fun requestAddressesTraced(lat: Double, lng: Double, radius: Int, trace: Trace): Single<List<Address>> {
        return requestAddresses(lat, lng, radius)
            .doFinally(StopTraceAction(trace))
            .doOnError { handleTracingError(it, firebaseAnalyticsSection, "MapAddress_Error_") }
    }

    private fun fallbackToGeocoder(list: List<Address>, lat: Double, lng: Double): List<Address> {
        // This runs inside map and calls getUser, which blocks the thread running the chain until
        // the user is loaded.
        return if (list.isEmpty()) geocodeNearCity(lat, lng, getUser()) else list
    }

    private fun fallbackToGoogle(list: List<Address>, lat: Double, lng: Double): List<Address> {
        return if (list.isEmpty()) geocodeNearCityTraced(lat, lng, getUser()) else list
    }

    private fun fallbackAddresses(list: List<Address>, lat: Double, lng: Double): Single<List<Address>> {
        return if (list.isEmpty()) {
            requestRemoteAddresses(lat, lng, 100)
        } else {
            Single.just(applyCoordinates(list, lat, lng))
        }
    }

    private fun fallbackAddressesTraced(list: List<Address>, lat: Double, lng: Double): Single<List<Address>> {
        return if (list.isEmpty()) {
            val trace = firebaseAnalyticsSection.startTrace("TraceMapAddress100") as Trace
            requestAddressesTraced(lat, lng, 100, trace)
        } else {
            Single.just(applyCoordinates(list, lat, lng))
        }
    }

    /**
     * This mutates the first address in place and returns the same list instance.
     */
    private fun applyCoordinates(list: List<Address>, lat: Double, lng: Double): List<Address> {
        if (list.isNotEmpty()) {
            list.first().lat = lat
            list.first().lng = lng
        }
        return list
    }

    private fun geocodeNearCity(lat: Double, lng: Double, user: User): List<Address> {
        val distance = distanceToCity(lat, lng, user)
        // A user without a city gives distance 0, so geocoding still runs. With a city, 99,999 m
        // passes and 100,000 m gives an empty list.
        return if (distance.isWithinRange()) reverseGeocode(lat, lng, distance) else emptyList()
    }

    private fun geocodeNearCityTraced(lat: Double, lng: Double, user: User): List<Address> {
        val distance = distanceToCity(lat, lng, user)
        return if (distance.isWithinRange()) {
            val trace = firebaseAnalyticsSection.startTrace("TraceMapAddressGoogle")
            reverseGeocode(lat, lng, distance).also { firebaseAnalyticsSection.stopTrace(trace) }
        } else {
            emptyList()
        }
    }

    private fun createLocation(lat: Double, lng: Double, name: String) =
        Location(name).also {
            it.latitude = lat
            it.longitude = lng
        }

    // Device geocoding is used only within 100 km of the user's city center
    private fun Int.isWithinRange() = this < 100 * 1000

    private fun distanceToCity(lat: Double, lng: Double, user: User): Int {
        return user.city?.let { city ->
            val currentLocation = createLocation(lat, lng, "start point")
            val cityCenterLocation = createLocation(city.location.lat, city.location.lng, "center city")
            // distanceTo gives metres as a Float, and toInt drops the fraction.
            currentLocation.distanceTo(cityCenterLocation).toInt()
        } ?: 0
    }

    private fun isUnnamedRoadsAllowed() = remoteConfigSection.isUnnamedRoadsEnabled()

    @Suppress("DEPRECATION")
    private fun reverseGeocode(lat: Double, lng: Double, distance: Int): List<Address> = try {
        // At most one result is requested from the blocking, deprecated overload.
        val addr = geocoder.getFromLocation(lat, lng, 1)
        when {
            // An empty result here lets the chain fall through to the radius-100 remote request.
            addr == null || addr.isUnusableResult() -> emptyList()
            else -> {
                val cityId = userSection.getUserCityIdValue()
                val address = addr.first()
                listOf(address.toAddress(cityId, distance, lat, lng, address.buildThoroughfare()))
            }
        }
    } catch (@Suppress("SwallowedException") ex: IOException) {
        // An I/O failure from the geocoder is treated like no result, so the radius-100 fallback
        // still runs.
        emptyList()
    }

    private fun android.location.Address.buildThoroughfare(): String {
        var ret = thoroughfare
        // thoroughfare is non-empty here because isUnusableResult rejected empty ones. For
        // example, "Unnamed Road" with subAdminArea "North" becomes "Unnamed Road, North", and
        // adminArea is used only when subAdminArea is null or empty.
        if (isUnnamedRoad() && !subAdminArea.isNullOrEmpty()) {
            ret += ", $subAdminArea"
        } else if (isUnnamedRoad() && !adminArea.isNullOrEmpty()) {
            ret += ", $adminArea"
        }
        return ret
    }

    /**
     * A result is unusable if the list is empty, if its first address has no thoroughfare, or if
     * it is an unnamed road while remote config disables unnamed roads.
     */
    private fun List<android.location.Address>.isUnusableResult() = when {
        isEmpty() -> true
        else -> {
            if (first().thoroughfare.isNullOrEmpty()) {
                true
            } else {
                !isUnnamedRoadsAllowed() && first().isUnnamedRoad()
            }
        }
    }

    /**
     * Case-insensitive substring match, so "Unnamed Road" and "unnamed" both count.
     */
    private fun android.location.Address.isUnnamedRoad() =
        thoroughfare?.contains("unnamed", true) == true

    /**
     * isPlace is true when there is no house number. locality is kept only beyond 15 km: at 20,000
     * m it is filled, and at 10,000 m it is an empty string.
     */
    private fun android.location.Address.toAddress(cityId: Int, distance: Int, lat: Double, lng: Double, thoroughfare: String): Address {
        return Address(
            cityId = cityId,
            name = thoroughfare,
            houseNumber = subThoroughfare,
            lat = lat,
            lng = lng,
            isPlace = subThoroughfare == null,
            aType = "geocode",
            locality = if (distance > 15000) locality else ""
        )
    }

    /**
     * blockingGet waits on the calling thread and throws if getMe ends in error.
     */
    private fun getUser(): User = userSection.getMe().blockingGet()

    /**
     * Wraps the gateway mapper as an RxJava Function so it can be passed straight to map. A new
     * mapper is created on each apply.
     */
    private object AddressMapper : Function<List<AddressDetails>, List<Address>> {

        override fun apply(it: List<AddressDetails>): List<Address> {
            return AddressGatewayMapper().mapList(it)
        }
    }

    /**
     * Used as a doFinally action, so the trace is stopped exactly once when the Single terminates
     * or is disposed.
     */
    private class StopTraceAction(private val trace: Trace) : Action {
        override fun run() {
            trace.stop()
        }

    }

    companion object
}
