/*
 * Builds a geocode-typed domain address for a short route point in the city given at construction.
 * The point counts as a place whenever its address name is non-empty.
 */
package ua.com.renritra.models.mapper.map

import android.text.TextUtils
import ua.com.renritra.domain.models.Address
import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.models.orderdetails.UiRoute

class RoutePointShortToAddressMapper(private val cityId: Int) : Mapper<UiRoute.RoutePointShort, Address>() {

    override fun map(from: UiRoute.RoutePointShort): Address {
        return Address(cityId, from.addressName, lat = from.lat, lng = from.lng,
                isPlace = !TextUtils.isEmpty(from.addressName), aType = "geocode")
    }
}
