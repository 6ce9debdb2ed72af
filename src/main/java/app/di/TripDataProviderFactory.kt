package app.di

import app.source.TripDataProvider
import di.core.i0_2
import wc.j_2

class TripDataProviderFactory : (j_2<*>) -> Any {
    override fun invoke(provider: j_2<*>): Any {
        // The trip data is looked up once per invoke and passed straight to the constructor.
        val data = provider.a().b(i0_2.b(TripDataTypeToken()), (null as Any?))
        return TripDataProvider(data)
    }
}
