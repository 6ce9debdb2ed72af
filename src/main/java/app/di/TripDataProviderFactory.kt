package app.di

import org.kodein.di.generic.instance
import app.source.TripDataProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class TripDataProviderFactory : (NoArgSimpleBindingKodein<*>) -> TripDataProvider {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): TripDataProvider {
        // The trip data is looked up once per invoke and passed straight to the constructor.
        return TripDataProvider(provider.instance())
    }
}
