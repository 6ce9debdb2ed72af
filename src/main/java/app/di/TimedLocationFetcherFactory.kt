package app.di

import org.kodein.di.TT
import app.carclass2.TimedLocationFetcher
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class TimedLocationFetcherFactory : (NoArgSimpleBindingKodein<*>) -> TimedLocationFetcher {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): TimedLocationFetcher {
        // The two lookups run in this order, and the arguments must stay in the order
        // TimedLocationFetcher's constructor expects.
        val firstDependency = provider.Instance(TT(TimedLocationFirstDependencyTypeToken()), (null as Any?))
        // This uses a separate token, so it can resolve a different binding from the first lookup.
        val secondDependency = provider.Instance(TT(TimedLocationSecondDependencyTypeToken()), (null as Any?))
        return TimedLocationFetcher(firstDependency, secondDependency)
    }
}
