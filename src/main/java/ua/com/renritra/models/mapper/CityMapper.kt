/*
 * Converts a domain City to a UICity and back, copying each field shown and building a fresh
 * currency object on each side.
 */
package ua.com.renritra.models.mapper

import ua.com.renritra.domain.models.location.City
import ua.com.renritra.domain.models.location.Currency
import ua.com.renritra.domain.models.location.route.LatLngPoint
import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.models.map.UICity
import ua.com.renritra.models.map.UICurrency

class CityMapper : Mapper<City, UICity>() {

    /**
     * Flattens the nested location point into separate lat and lng fields and renames timeZone to
     * tz.
     */
    override fun map(from: City): UICity {
        return UICity(
            id = from.id,
            name = from.name,
            code = from.code,
            lat = from.location.lat,
            lng = from.location.lng,
            tz = from.timeZone,
            countryCode = from.countryCode,
            currency = UICurrency(
                code = from.currency.code,
                symbol = from.currency.symbol,
                precision = from.currency.precision
            )
        )
    }

    /**
     * Works as the inverse of map, using the same field pairs: lat and lng are regrouped into a
     * LatLngPoint and tz goes back into timeZone.
     */
    override fun reverseMap(to: UICity): City {
        return City(
            id = to.id,
            name = to.name,
            code = to.code,
            timeZone = to.tz,
            countryCode = to.countryCode,
            currency = Currency(
                code = to.currency.code,
                symbol = to.currency.symbol,
                precision = to.currency.precision
            ),
            location = LatLngPoint(
                lat = to.lat,
                lng = to.lng
            )
        )
    }
}
