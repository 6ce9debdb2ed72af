/*
 * Converts a domain city to a UI city and back. map flattens the nested location into lat and lng
 * fields and rebuilds the currency as a UI currency. reverseMap nests them back into a GeoPoint
 * and a Currency, so the two directions mirror each other field for field.
 */
package app.mapper7

import ua.com.renritra.models.map.UICity
import ua.com.renritra.models.map.UICurrency
import app.city2.City
import app.city2.Currency
import app.city2.GeoPoint
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class OrderMapper : BaseMapper<City, UICity>() {

  override fun map(from: City): UICity {
    return UICity(
        from.id,
        from.name,
        from.code,
        from.location.lat,
        from.location.lng,
        from.timeZone,
        from.countryCode,
        UICurrency(from.currency.code, from.currency.symbol, from.currency.precision),
        from.callingCode
    )
  }

  override fun reverseMap(to: UICity): City {
    return City(
        id = to.id,
        name = to.name,
        code = to.code,
        timeZone = to.tz,
        countryCode = to.countryCode,
        currency = Currency(to.currency.code, to.currency.symbol, to.currency.precision),
        location = GeoPoint(to.lat, to.lng),
        callingCode = to.callingCode
    )
  }
}
