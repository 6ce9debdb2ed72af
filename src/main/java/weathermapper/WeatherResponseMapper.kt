/*
 * Copies the weather response into the app's Weather field by field. Only status and
 * detailedStatus are converted; every other value passes through unchanged.
 */
package weathermapper

import app.weather.Weather
import app.weather.WeatherCondition
import app.weather.WeatherGroup
import ua.com.renritra.base.data.remote.rest.response.weather.WeatherResponse
import ua.com.renritra.base.domain.models.mapper.BaseMapper

/** Maps the weather API response to the app's Weather; the status enums map by constant name. */
class WeatherResponseMapper : BaseMapper<WeatherResponse, Weather>() {

    /**
     * A null status or detailedStatus stays null. valueOf throws when the response holds a
     * constant that has no app constant of the same name, which fails the whole mapping.
     */
    override fun map(from: WeatherResponse): Weather = Weather(
        heatIndex = from.heatIndex,
        windSpeed = from.windSpeed,
        sunsetTimeUtc = from.sunsetTimeUtc,
        city = from.city,
        pressure = from.pressure,
        windDeg = from.windDeg,
        snow = from.snow,
        temperature = from.temperature,
        cityId = from.cityId,
        sunriseTimeUtc = from.sunriseTimeUtc,
        visibilityDistance = from.visibilityDistance,
        clouds = from.clouds,
        temperatureMin = from.temperatureMin,
        feelsLike = from.feelsLike,
        temperatureMax = from.temperatureMax,
        humidity = from.humidity,
        timestamp = from.timestamp,
        status = from.status?.let { WeatherGroup.valueOf(it.name) },
        detailedStatus = from.detailedStatus?.let { WeatherCondition.valueOf(it.name) },
        rain = from.rain
    )
}
