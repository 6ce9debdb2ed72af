/*
 * Converts cities both ways between the domain model, with a nested GeoPoint and Currency, and the
 * address model, with flat lat, lng and tz. map and reverseMap mirror each other, so a field added
 * on one side must be handled in both for a round trip to keep it.
 */
package app.mapper

import app.city2.City
import app.city2.Currency
import app.city2.GeoPoint
import ua.com.renritra.base.domain.models.mapper.BaseMapper

/**
 * 城市數據映射器
 * 在領域模型 City 和地址用途 City 之間進行雙向轉換
 */
class OrderMapper : BaseMapper<City, app.address.City>() {

    /**
     * 將領域層城市模型轉換為地址用途城市模型
     * @param from 來自領域層的城市信息
     * @return 地址服務所需的城市模型
     */
    override fun map(from: City) = with(from) {
        // The location is flattened into lat and lng, and timeZone becomes tz.
        app.address.City(
            id  =  id,
            name  =  name,
            code  =  code,
            lat  =  location.lat,
            lng  =  location.lng,
            tz  =  timeZone,
            countryCode  =  countryCode,
            currency = app.address.Currency(currency.code, currency.symbol, currency.precision),
            callingCode  =  callingCode
        )
    }

    /**
     * 將地址用途城市模型轉換回領域層城市模型
     * @param to 來自地址服務的城市模型
     * @return 領域層城市模型
     */
    override fun reverseMap(to: app.address.City) = with(to) {
        // The flat coordinates are rebuilt into a GeoPoint, and the currency is copied into a new
        // domain Currency.
        City(
            id  =  id,
            name  =  name,
            code  =  code,
            timeZone = tz,
            countryCode  =  countryCode,
            currency = Currency(currency.code, currency.symbol, currency.precision),
            location = GeoPoint(lat, lng),
            callingCode  =  callingCode
        )
    }
}
