/*
 * Sends the weather-on-screen growth event for a fare, tagged with the user's experiment group,
 * city and current weather status. trackWeatherOnScreen resolves the group first. For DEFAULT it
 * completes at once without subscribing to weather; otherwise each weather value emitted turns
 * into one logged and sent event. The returned Completable does nothing until subscribed and
 * completes once the weather stream has completed.
 */
package growth.analytics

import abtest2.GroupNamed
import app.address.OrderCost
import app.weather.Weather
import app.user.sections.GetCachedCityUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import app.error2.ErrorReporter
import app.payment.model.AppRepository
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.domain.models.growth.WeatherOnScreenGroup
import app.home.WeatherSource

class WeatherOnScreenAnalytics(
    private val getWeatherOnScreenGroupUseCase: WeatherOnScreenGroupProvider,
    private val getWeatherUseCase: WeatherSource,
    private val analyticsSection: AppRepository.Analytics,
    private val getCachedCityUseCase: GetCachedCityUseCase,
    private val log: ErrorReporter
) {

    private class WeatherGroupMapper : BaseMapper<WeatherOnScreenGroup, String>() {
        override fun map(from: WeatherOnScreenGroup) = when (from) {
            WeatherOnScreenGroup.A -> "a"
            WeatherOnScreenGroup.AA -> "aa"
            WeatherOnScreenGroup.B -> "b"
            WeatherOnScreenGroup.DEFAULT -> ""
        }
    }

    class WeatherOnScreenParams(private val orderCost: OrderCost, val fareId: String)

    fun trackWeatherOnScreen(params: WeatherOnScreenParams): Completable {
        val group = getWeatherOnScreenGroupUseCase.resolve()
        return if (group != WeatherOnScreenGroup.DEFAULT)
            /**
             * Analytics are sent synchronously inside the mapping lambda, so an exception thrown
             * there, or an error from the weather source, terminates the returned Completable with
             * that error.
             */
            getWeatherUseCase.weather.flatMapCompletable { sendWeatherAnalytics(params, group, it) }
        else
            Completable.complete()
    }

    private fun sendWeatherAnalytics(weatherParams: WeatherOnScreenParams, group: WeatherOnScreenGroup, weather: Weather): CompletableSource {
        // A missing weather status is sent as an empty string rather than leaving out the weather
        // key.
        val params = mapOf(
            "fare_id" to weatherParams.fareId,
            "weather" to (weather.status?.value ?: "")
        )
        sendGrowthAnalytics("gwth_weather_on_scr", group, WeatherGroupMapper(), params)
        return Completable.complete()
    }

    // Users in the "default" group are not reported.
    private fun <T : GroupNamed> sendGrowthAnalytics(event: String, groupNamed: T, groupMapper: BaseMapper<T, String>, additionalParams: Map<String, Any>?) {
        if (groupNamed.groupName.equals("default", ignoreCase = true).not()) {
            // City and group come first; the fare_id and weather entries are then added on top of
            // them.
            val params = buildCityGroupParams(groupNamed, groupMapper).toMutableMap()
            additionalParams?.let { params.putAll(it) }
            log.logKeyValue(GrowthAnalyticsUseCase::class.java.simpleName, "send growth analytics $event; $params")
            analyticsSection.trackEvent(event, params)
        }
    }

    private fun <T> buildCityGroupParams(groupNamed: T, groupMapper: BaseMapper<T, String>): Map<String, Any> {
        // CityID is an empty string when no city is cached or the cached city has no id; group is
        // the mapper's letter code, empty for DEFAULT.
        val city = getCachedCityUseCase.getCity()
        return mapOf(
            "CityID" to (city?.id ?: ""),
            "group" to groupMapper.map(groupNamed)
        )
    }
}
