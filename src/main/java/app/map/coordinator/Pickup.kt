/*
 * Sealed set of service providers whose getMapState maps each variant to a fixed Action singleton.
 * Load reports Retry and SelectedPoint reports SelectSector, while the other variants report the
 * Action of the same name. SelectPoint and Reset carry no data.
 */
package app.map.coordinator

import address.AddressesNearest
import address.RestrictedPickupSector
import address.RestrictedPickupSectorPoint
import com.google.gson.JsonObject
import app.driver.LatLng2
import service.api.MapState
import service.api.ServiceProvider

sealed class Pickup : ServiceProvider {
    object SelectPoint : Pickup() {
        override fun getMapState(): MapState =
            Action.SelectPoint
    }

    /**
     * Only enabled is mutable, and sector and sectorPoints are private, so outside callers can
     * read only info, addressesNearest, pinLocation and enabled.
     */
    class Load(
        private val sector: RestrictedPickupSector? = null,
        val info: JsonObject? = null,
        private val sectorPoints: List<RestrictedPickupSectorPoint> = emptyList(),
        val addressesNearest: AddressesNearest,
        val pinLocation: LatLng2,
        var enabled: Boolean = true
    ) : Pickup() {
        override fun getMapState(): MapState =
            Action.Retry
    }

    class SelectPickupPoints(val pickupPoints: List<LatLng2>, val pinLocation: LatLng2, val count: Int) : Pickup() {
        override fun getMapState(): MapState =
            Action.SelectPickupPoints
    }

    class SelectedPoint(val selectedPickupSectorPoint: RestrictedPickupSectorPoint) : Pickup() {
        override fun getMapState(): MapState =
            Action.SelectSector
    }

    object Reset : Pickup() {
        override fun getMapState(): MapState =
            Action.Reset
    }
}
