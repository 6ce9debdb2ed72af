/*
 * Builds a new CurfewPseudopushUseCase, the type TypeTokenAl and TypeTokenAy carry, from five
 * dependencies that are each resolved from dkodein by parameter type.
 */
package app.di

import org.kodein.di.generic.instance
import growth.analytics.CurfewPseudopushUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

val ProviderBl: NoArgSimpleBindingKodein<*>.() -> CurfewPseudopushUseCase = {
    CurfewPseudopushUseCase(
        remoteConfigSection = dkodein.instance(),
        appLocaleProvider = dkodein.instance(),
        getCachedCityUseCase = dkodein.instance(),
        timeProvider = dkodein.instance(),
        userSection = dkodein.instance(),
    )
}
