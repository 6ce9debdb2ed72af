package app.di

import di.core.KClassFactory
import growth.analytics.WeatherOnScreenAnalytics
import di.bindings.ProviderScope

/**
 * Factory for WeatherOnScreenAnalytics; it resolves five dependencies, each through its own token.
 */
class ProvideWeatherOnScreenAnalytics : Function1<ProviderScope, WeatherOnScreenAnalytics> {
    override fun invoke(provider: ProviderScope): WeatherOnScreenAnalytics {
        // Every dependency is looked up anew on each invoke, so one missing binding makes the
        // whole construction fail. The arguments are named, so their order here is free, but each
        // token must match its parameter's type.
        return WeatherOnScreenAnalytics(
            preferences = provider.directDi.getInstance(KClassFactory.from(WeatherPreferencesToken()), null),
            logger = provider.directDi.getInstance(KClassFactory.from(WeatherLoggerToken()), null),
            config = provider.directDi.getInstance(KClassFactory.from(WeatherConfigToken()), null),
            abSource = provider.directDi.getInstance(KClassFactory.from(WeatherAbSourceToken()), null),
            appScope = provider.directDi.getInstance(KClassFactory.from(WeatherAppScopeToken()), null))
    }
}
