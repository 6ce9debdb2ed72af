/*
 * Maps UIAddress to Address2 and back, and every forward mapping writes the constructor's type as
 * cityId. The house number survives map only when resolveName accepts it. reverseMap always marks
 * the result as placeIsObject and takes objectType from riderId.
 */
package app.mapper5

import address.Address2
import app.address.UIAddress
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class DomainAddressMapper(private val type: Int = 0) : BaseMapper<UIAddress, Address2>() {

    override fun map(from: UIAddress): Address2 =
        Address2(
            rawName = from.address,
            houseNumber = resolveName(from),
            cityId = type,
            lat = from.uiData.lat,
            lng = from.uiData.lng,
            isPlace = from.isPlaceObject,
            aType = from.addressData.aType,
            eta = from.eta
        ).also {
            // The Google data's originalName takes precedence over the address's own originalName.
            it.placeId = from.googleData?.originalName ?: from.originalName
        }

    override fun reverseMap(to: Address2): UIAddress =
        UIAddress(
            name = to.rawName.orEmpty(),
            address = to.rawName.orEmpty(),
            addressData = UIAddress.AddressExtra(
                placeIsObject = true,
                favorite = to.isPlace,
                aType = to.aType ?: "local",
                objectType = to.riderId,
            ),
            uiData = UIAddress.UIExtra(lat = to.lat, lng = to.lng),
            houseNumber = to.houseNumber ?: "",
            originalName = to.placeId,
            eta = to.eta
        )

    private fun isStandard(g: UIAddress) = !g.isPlaceObject && !g.isGeocoded

    private fun isPlaceholder(g: UIAddress) = g.isGeocoded && g.googleData == null

    /**
     * Example: houseNumber "5" on an address that is neither a place nor geocoded is kept; a
     * geocoded address that has Google data gets an empty string.
     */
    private fun resolveName(g: UIAddress) =
        if (g.houseNumber.isNotEmpty() && (isStandard(g) || isPlaceholder(g))) {
            g.houseNumber
        } else {
            ""
        }
}
