package app.di

import org.kodein.di.TT
import app.source.TripDataProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class TripDataProviderFactory : (NoArgSimpleBindingKodein<*>) -> TripDataProvider {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): TripDataProvider {
        // The trip data is looked up once per invoke and passed straight to the constructor.
        val data = provider.Instance(TT(TripDataTypeToken()), (null as Any?))
        return TripDataProvider(data)
    }
}
