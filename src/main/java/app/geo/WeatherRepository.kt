/*
 * Keeps one shared weather Single. A REMOTE_ONLY call or an empty field starts a new mapped
 * request, other policies reuse the stored one, and refreshAll and clearCache drop it.
 */
package app.geo

import app.payment.model.AppRepository
import app.payment.model.CachePolicy
import io.reactivex.rxjava3.core.Single
import app.repository.AppDependencies
import app.weather.Weather
import weathermapper.WeatherResponseMapper

class WeatherRepository(repositoryProvider: AppDependencies) :
    BaseSection(repositoryProvider), AppRepository.WeatherRepository {

    private var weatherCache: Single<Weather>? = null

    override fun getWeather(dataFetchingPolicy: CachePolicy): Single<Weather> {
        if (dataFetchingPolicy == CachePolicy.REMOTE_ONLY || weatherCache == null) {
            // cache() replays the first result to every subscriber, and doOnError clears the field
            // so a failed request is retried instead of replayed.
            weatherCache = remote.getWeather()
                .map { WeatherResponseMapper().map(it) }
                .doOnError { weatherCache = null }
                .cache()
        }
        return weatherCache!!
    }

    override fun refreshAll() {
        clearCache()
    }

    override fun clearCache() {
        weatherCache = null
    }
}
