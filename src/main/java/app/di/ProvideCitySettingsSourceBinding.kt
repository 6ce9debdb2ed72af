/*
 * Kodein binding factory that builds CitySettingsSource from one dependency, keyed by the inferred
 * constructor parameter type.
 */
package app.di

import org.kodein.di.generic.instance
import app.home.CitySettingsSource
import org.kodein.di.bindings.NoArgSimpleBindingKodein

public class ProvideCitySettingsSourceBinding : Function1<NoArgSimpleBindingKodein<*>, CitySettingsSource> {
    public override fun invoke(provider: NoArgSimpleBindingKodein<*>): CitySettingsSource =
        CitySettingsSource(provider.instance())
}
