/*
 * Converts UI addresses into route point addresses and back. Each forward result is tagged with
 * the city id given at construction and keeps the Google original name if there is one. The
 * reverse map marks its result as coming from history and defaults the type to "local".
 */
package ua.com.renritra.models.mapper.map

import ua.com.renritra.domain.models.Address
import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.models.UIAddress

class RoutePointMapper(private val cityId: Int = 0) : Mapper<UIAddress, Address>() {
    /**
     * A house number such as "12" is kept for an address that is neither a place nor geocoded, and
     * for a geocoded address without Google data. It becomes empty text for a non-geocoded place
     * and for a geocoded address that carries Google data.
     */
    private fun routeHouseNumber(address: UIAddress) =
            if (address.houseNumber.isNotEmpty() && (isNotPlaceNorGeocoded(address) || isGeocodedWithoutGoogleData(address)))
                address.houseNumber
            else ""

    private fun isGeocodedWithoutGoogleData(address: UIAddress) = address.isGeocoded() && address.googleData == null

    private fun isNotPlaceNorGeocoded(address: UIAddress) = !address.placeIsObject && !address.isGeocoded()

    override fun map(from: UIAddress): Address = Address(cityId, from.address, routeHouseNumber(from), from.uiData.lat, from.uiData.lng,
            from.placeIsObject, from.addressData.aType).apply {
        originalName = from.googleData?.originalName ?: from.originalName
    }

    override fun reverseMap(to: Address) = UIAddress(address = to.addressName, houseNumber = to.houseNumber ?: "",
            name = to.addressName,
            addressData = UIAddress.AddressExtra(placeIsObject = to.isPlace, riderId = to.riderId, fromHistory = true,
                    aType = to.aType ?: "local"),
            uiData = UIAddress.UIExtra(lat = to.lat, lng = to.lng), originalName = to.originalName)
}
