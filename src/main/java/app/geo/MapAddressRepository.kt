/*
 * Finds nearby addresses for a coordinate in up to three steps: the remote service at range 50,
 * then the platform Geocoder if that list is empty and the point is under 100 km from the user's
 * city center, then the remote service again at range 100. getNearestAddresses runs the traced
 * version of these steps on the first call after construction or startTracking, and the untraced
 * chain on later calls. When the first or second step yields addresses, the first one gets the
 * requested coordinates. getUserCity separately returns the first city the remote service gives
 * for a coordinate.
 */
package app.geo

import address.Address2
import address.AddressesNearest
import app.mapping4.AddressResponseMapper
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import com.google.firebase.perf.metrics.Trace
import ua.com.renritra.domain.contract.AppLocaleProvider
import app.payment.model.AppRepository
import app.network.errors.handleTracingError
import app.geocoding.GeocoderProvider
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import app.repository.AppDependencies
import app.city2.City
import app.city2.User

class MapAddressRepository(
    repositoryProvider: AppDependencies,
    private val userSection: AppRepository.RiderRepository,
    appLocaleProvide: AppLocaleProvider,
    context: Context,
    private val remoteConfigSection: AppRepository.AppSettingsRepository,
    private val firebaseAnalyticsSection: AppRepository.AuthRepository
) : BaseSection(repositoryProvider), AppRepository.LocationTracker {

    /**
     * Set once the first, traced lookup has started; later lookups run without tracing.
     */
    private var addressesChainActive = false

    /**
     * The Geocoder comes from a GeocoderProvider delegate built from the context and app locale.
     */
    private val geocoder: Geocoder by GeocoderProvider(context, appLocaleProvide)

    /**
     * Untraced path. A third-step result at range 100 is returned as is, without
     * setAddressCoordinates.
     */
    private fun getAddressesChain(lat: Double, lng: Double): Single<AddressesNearest> =
        getAddressesNearby(lat, lng, RADIUS)
            .map { addressesNearest ->
                addressesNearest.copy(details = fallbackToGeocoding(addressesNearest.details, lat, lng))
            }
            .flatMap { addressesNearest ->
                mapAddressesAfterGeocoding(addressesNearest, lat, lng)
            }

    /**
     * Same steps as getAddressesChain, with Firebase traces around them.
     */
    private fun getAddressesTracing(lat: Double, lng: Double): Single<AddressesNearest> {
        // This trace covers only the first remote call and is stopped by getAddressRemoteTracing;
        // fullTrace spans the whole chain.
        val trace = firebaseAnalyticsSection.startTrace(TRACE_ADDRESS_50)
        val fullTrace = firebaseAnalyticsSection.startTrace(TRACE_ADDRESS_TOTAL)

        return getAddressRemoteTracing(lat, lng, RADIUS, trace as Trace)
            .map { addressesNearest ->
                addressesNearest.copy(details = mapAddressesTracing(addressesNearest.details, lat, lng))
            }
            .flatMap { addressesNearest ->
                mapAddressesAfterGeocodingTracing(addressesNearest, lat, lng)
            }
            .doFinally {
                // doFinally stops the total trace on success, error or disposal.
                firebaseAnalyticsSection.stopTrace(fullTrace)
            }
    }

    private fun createLocation(lat: Double, lng: Double, string: String) =
        Location(string).apply { latitude = lat; longitude = lng }

    /**
     * Straight-line distance in meters from the point to the user's city center, truncated to Int,
     * e.g. 12345.8 becomes 12345.
     */
    private fun distanceToCenter(lat: Double, lng: Double, user: User) =
        createLocation(lat, lng, "start point").distanceTo(
            createLocation(
                user.city.location.lat,
                user.city.location.lng,
                "center city"
            )
        ).toInt()

    private fun getAddresses2(
        lat: Double,
        lng: Double,
        range: Int
    ): Single<AddressesNearest> {
        // Each emission is converted to AddressesNearest by a fresh AddressResponseMapper.
        return remote.getAddresses(lat, lng, range)
            .map { AddressResponseMapper().map(it) }
    }

    /**
     * Asks for at most one result. A null, unusable or empty result and an IOException all give an
     * empty list, so the caller falls through to the next step.
     */
    private fun geocodeAddresses(lat: Double, lng: Double, distance: Int): List<Address2> {
        return try {
            val geocodeAddresses = geocoder.getFromLocation(lat, lng, 1) ?: return emptyList()

            if (geocodeAddresses.isEmptyGeocodeResult) return emptyList()

            // The selected city's id goes into buildAddress's riderId parameter and ends up as
            // cityId.
            val userId = userSection.getSelectedCity().id
            val address = geocodeAddresses.first()

            listOf(
                address.buildAddress(
                    userId, distance, lat, lng, address.formatThoroughfare()
                )
            )
        } catch (e: IOException) {
            emptyList()
        }
    }

    private fun geocodeIfNearCity(lat: Double, lng: Double, user: User): List<Address2> {
        val distance = distanceToCenter(lat, lng, user)

        // For example, 99999 m is geocoded, while 100000 m returns an empty list.
        return if (distance.isWithinRange()) {
            geocodeAddresses(lat, lng, distance)
        } else {
            emptyList()
        }
    }

    /**
     * Appends the sub-admin area, or failing that the admin area, but only to street names
     * containing "unnamed", e.g. "Unnamed Road" becomes "Unnamed Road, <subAdminArea>".
     */
    private fun Address.formatThoroughfare(): String {
        var thoroughfare = thoroughfare
        val subAdminArea = subAdminArea
        val adminArea = adminArea

        if (this.isUnnamedThoroughfare() && !subAdminArea.isNullOrEmpty()) {
            thoroughfare += ", $subAdminArea"
        } else if (this.isUnnamedThoroughfare() && !adminArea.isNullOrEmpty()) {
            thoroughfare += ", $adminArea"
        }
        return thoroughfare
    }

    /**
     * A result counts as empty when it has no street name, or when the street is unnamed
     * and unnamed streets are not enabled in the remote config.
     */
    private val List<Address>.isEmptyGeocodeResult: Boolean
        get() {
            // A non-empty street name is required, and an unnamed street passes only when the
            // remote-config address debug flag is on.
            if (this.isNotEmpty() && !first().thoroughfare.isNullOrEmpty()) {
                if (isAddressDebugEnabled() || !first().isUnnamedThoroughfare()) {
                    return false
                }
            }
            return true
        }

    private fun fallbackToGeocoding(list: List<Address2>, lat: Double, lng: Double) =
        if (list.isEmpty()) {
            geocodeIfNearCity(lat, lng, getUser())
        } else {
            list
        }

    private fun mapAddressesAfterGeocodingTracing(
        addressesNearest: AddressesNearest,
        lat: Double,
        lng: Double
    ) = if (addressesNearest.details.isEmpty()) {
        // The range-100 retry has its own trace, and its result skips setAddressCoordinates.
        getAddressRemoteTracing(
            lat, lng, 100, firebaseAnalyticsSection.startTrace(TRACE_ADDRESS_100) as Trace
        )
    } else {
        Single.just(addressesNearest.copy(details = setAddressCoordinates(addressesNearest.details, lat, lng)))
    }

    private fun mapAddressesAfterGeocoding(
        addressesNearest: AddressesNearest,
        lat: Double,
        lng: Double
    ) = if (addressesNearest.details.isEmpty()) {
        getAddressesNearby(lat, lng, 100)
    } else {
        Single.just(addressesNearest.copy(details = setAddressCoordinates(addressesNearest.details, lat, lng)))
    }

    private fun mapAddressesTracing(list: List<Address2>, lat: Double, lng: Double) =
        if (list.isEmpty()) {
            geocodeWithGoogleFallback(lat, lng, getUser())
        } else {
            list
        }

    /**
     * Mutates the first element in place, so it carries the exact requested point; the other
     * elements are left unchanged.
     */
    private fun setAddressCoordinates(list: List<Address2>, lat: Double, lng: Double): List<Address2> {
        if (list.isNotEmpty()) {
            list.first().apply {
                this.lat = lat
                this.lng = lng
            }
        }
        return list
    }

    /**
     * Same check as geocodeIfNearCity, but the Geocoder call is timed by its own trace.
     */
    private fun geocodeWithGoogleFallback(lat: Double, lng: Double, user: User): List<Address2> {
        val distance = distanceToCenter(lat, lng, user)

        return if (distance.isWithinRange()) {
            val googleTrace = firebaseAnalyticsSection.startTrace(TRACE_ADDRESS_GOOGLE)
            geocodeAddresses(lat, lng, distance).also {
                firebaseAnalyticsSection.stopTrace(googleTrace)
            }
        } else {
            emptyList()
        }
    }

    /**
     * The receiver is a distance in meters, so the limit is 100 km.
     */
    private fun Int.isWithinRange() = this < 100000

    /**
     * doFinally stops the trace on success, error or disposal. doOnError reports the failure with
     * the "MapAddress_Error_" prefix but still passes the error downstream.
     */
    private fun getAddressRemoteTracing(
        lat: Double,
        lng: Double,
        range: Int,
        trace: Trace
    ): Single<AddressesNearest> =
        getAddresses2(lat, lng, range)
            .doFinally {
                trace.stop()
            }
            .doOnError {
                handleTracingError(it, firebaseAnalyticsSection, "MapAddress_Error_")
            }

    /**
     * An empty list makes list[0] throw inside map, which turns into an error on the returned
     * Single.
     */
    override fun getUserCity(lat: Double, lng: Double): Single<City> {
        return remote.getUserCity(lat, lng)
            .map { list ->
                list[0]
            }
    }

    /**
     * The flag is set when the Single is built, not when it is subscribed, so a second call made
     * before the first one finishes already takes the untraced chain.
     */
    override fun getNearestAddresses(lat: Double, lng: Double): Single<AddressesNearest> {
        return if (addressesChainActive) {
            getAddressesChain(lat, lng)
        } else {
            addressesChainActive = true
            getAddressesTracing(lat, lng)
        }
    }

    override fun startTracking() {
        // Resets the flag so the next lookup is traced again.
        addressesChainActive = false
    }

    /**
     * isPlace is true when there is no house number. Locality is kept only beyond 15 km from the
     * center, e.g. 20000 keeps it and 5000 gives "".
     */
    private fun Address.buildAddress(
        riderId: Int,
        distance: Int,
        lat: Double,
        lng: Double,
        formattedName: String
    ) =
        Address2(
            cityId = riderId,
            rawName = formattedName,
            houseNumber = subThoroughfare,
            lat = lat,
            lng = lng,
            isPlace = subThoroughfare == null,
            aType = PROVIDER_GEOCODE,
            locality = if (distance > 15000) locality else ""
        )

    /**
     * Blocks the calling thread until the user is emitted. It runs inside map, on whatever
     * scheduler the chain uses.
     */
    private fun getUser(): User = userSection.getMe().blockingGet()

    private fun Address.isUnnamedThoroughfare() =
        thoroughfare?.contains(UNNAMED_THOROUGHFARE, ignoreCase = true) == true

    private fun isAddressDebugEnabled() = remoteConfigSection.isAddressDebugEnabled()

    private fun getAddressesNearby(
        lat: Double,
        lng: Double,
        range: Int
    ): Single<AddressesNearest> =
        getAddresses2(lat, lng, range)

    companion object {
        private const val RADIUS = 50
        private const val PROVIDER_GEOCODE = "geocode"
        private const val UNNAMED_THOROUGHFARE = "unnamed"
        private const val TRACE_ADDRESS_100 = "TraceMapAddress100"
        private const val TRACE_ADDRESS_50 = "TraceMapAddress50"
        private const val TRACE_ADDRESS_GOOGLE = "TraceMapAddressGoogle"
        private const val TRACE_ADDRESS_TOTAL = "TraceMapAddressTotal"
    }
}
