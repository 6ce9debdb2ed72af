/*
 * Every read of weather asks WeatherRepository for a new Single using the SESSION_CACHE_OR_REMOTE
 * policy.
 */
package app.home

import app.payment.model.AppRepository
import app.payment.model.CachePolicy
import app.weather.Weather
import io.reactivex.rxjava3.core.Single

class WeatherSource(private val weatherSection: AppRepository.WeatherRepository) {
    val weather: Single<Weather>
        get() = weatherSection.getWeather(CachePolicy.SESSION_CACHE_OR_REMOTE)
}
