package app.di

import org.kodein.di.generic.instance
import app.carclass2.TimedLocationFetcher
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class TimedLocationFetcherFactory : (NoArgSimpleBindingKodein<*>) -> TimedLocationFetcher {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): TimedLocationFetcher {
        // The two lookups run in this order, and the arguments must stay in the order
        // TimedLocationFetcher's constructor expects.
        val firstDependency = provider.instance()
        // This uses a separate token, so it can resolve a different binding from the first lookup.
        val secondDependency = provider.instance()
        return TimedLocationFetcher(firstDependency, secondDependency)
    }
}
