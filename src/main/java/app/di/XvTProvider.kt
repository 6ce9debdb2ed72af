/*
 * Builds a WeatherOnScreenGroupProvider from two dependencies, both resolved through the binding
 * context.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import growth.analytics.WeatherOnScreenGroupProvider

internal object XvTProvider : (NoArgSimpleBindingKodein<*>) -> WeatherOnScreenGroupProvider {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): WeatherOnScreenGroupProvider {
        // Both lookup types are inferred from the constructor parameters in order; each call makes
        // a new instance.
        return WeatherOnScreenGroupProvider(provider.instance(), provider.instance())
    }
}
