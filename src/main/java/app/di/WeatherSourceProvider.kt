/*
 * Kodein factory that builds WeatherSource from the untagged AppRepository.WeatherRepository
 * binding, found through WeatherRepositoryToken.
 */
package app.di

import org.kodein.di.TT
import app.home.WeatherSource
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class WeatherSourceProvider : Function1<NoArgSimpleBindingKodein<*>, WeatherSource> {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): WeatherSource {
        return WeatherSource(scope.Instance(TT(WeatherRepositoryToken()), null))
    }
}
