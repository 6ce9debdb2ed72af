/*
 * Turns a nearest-address response into the domain result. It maps each detail through
 * PlaceMapper, copies an optional restricted pickup sector together with its points, and
 * substitutes an empty list for missing pickup recommendations.
 */
package app.mapping4

import address.AddressList
import address.AddressesNearest
import address.RestrictedPickupSector
import address.RestrictedPickupSectorPoint
import address.RestrictedPickupSectorResponse
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class AddressResponseMapper : BaseMapper<AddressList, AddressesNearest>() {
    /**
     * A null response yields null. Otherwise each sector point is copied field by field into a
     * RestrictedPickupSectorPoint.
     */
    private fun mapRestrictedPickupSector(response: RestrictedPickupSectorResponse?): RestrictedPickupSector? =
            response?.let { RestrictedPickupSector(it.id, it.name, it.openingHours, it.location, it.points.map{ RestrictedPickupSectorPoint(it.id, it.name,it.location) } ) }
    override fun map(from: AddressList): AddressesNearest {
        return AddressesNearest(from.sourceType, PlaceMapper().mapList(from.details), mapRestrictedPickupSector(from.restrictedPickupSector), from.pickupRecommendations ?: emptyList())
    }
}
