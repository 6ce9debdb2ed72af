/*
 * Fetches addresses near a point from the location tracker, passing both coordinates through
 * roundTo first. It can then stamp each returned address as type "geocode" before handing the
 * result on.
 */
package app.geo2

import address.Address2
import address.AddressesNearest
import app.payment.model.AppRepository
import ua.com.renritra.domain.util.roundTo
import io.reactivex.rxjava3.core.Single

class GetAddressesNearestUseCase(
    private val dataSection: AppRepository.LocationTracker
) {

    data class Param(
        val lat: Double,
        val lng: Double,
        val needGeocodeType: Boolean = false
    )

    fun execute(param: Param): Single<AddressesNearest> {
            return dataSection
                .getNearestAddresses(param.lat.roundTo(), param.lng.roundTo())
                .map { addressesNearest ->
                    with(param) {
                        // The copy is shallow, so the details list keeps the same address objects
                        // the tracker returned.
                        addressesNearest.copy(details = addressesNearest.details.mapGeocodeAddress(needGeocodeType))
                    }
                }

    }

    private fun List<Address2>.mapGeocodeAddress(needGeocodeType: Boolean): List<Address2> {
        if (needGeocodeType) {
            // Mutates the addresses in place and returns the same list. When needGeocodeType is
            // false, the default, the details pass through untouched.
            forEach { it.aType = "geocode" }
        }
        return this
    }
}
