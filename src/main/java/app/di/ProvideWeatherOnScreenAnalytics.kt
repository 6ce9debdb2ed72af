/*
 * Assembles WeatherOnScreenAnalytics from five container lookups, each resolved by the type of the
 * named constructor parameter it fills; a missing binding for any of them makes the whole
 * construction fail.
 */
package app.di

import org.kodein.di.generic.instance
import growth.analytics.WeatherOnScreenAnalytics
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ProvideWeatherOnScreenAnalytics : Function1<NoArgSimpleBindingKodein<*>, WeatherOnScreenAnalytics> {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): WeatherOnScreenAnalytics {
        return WeatherOnScreenAnalytics(
            getWeatherOnScreenGroupUseCase = provider.instance(),
            getWeatherUseCase = provider.instance(),
            analyticsSection = provider.instance(),
            getCachedCityUseCase = provider.instance(),
            log = provider.instance())
    }
}
