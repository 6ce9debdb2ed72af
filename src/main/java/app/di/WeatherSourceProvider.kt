package app.di

import app.home.WeatherSource
import binding.ProviderScope
import di.core.KClassFactory

/**
 * Builds WeatherSource from the untagged AppRepository.WeatherRepository binding.
 */
internal class WeatherSourceProvider : Function1<ProviderScope, Any> {
    override fun invoke(scope: ProviderScope): Any {
        return WeatherSource(scope.direct().instance(KClassFactory.typeOf(WeatherRepositoryToken()), null))
    }
}
