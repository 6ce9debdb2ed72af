package app.di

import org.kodein.di.generic.instance
import app.carclass2.TimedLocationFetcher
import app.payment.model.AppRepository
import app.payment.model.TimestampProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class TimedLocationFetcherFactory : (NoArgSimpleBindingKodein<*>) -> TimedLocationFetcher {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): TimedLocationFetcher {
        // The two lookups run in this order, and the arguments must stay in the order
        // TimedLocationFetcher's constructor expects.
        val firstDependency: AppRepository.StateHandler = provider.instance()
        // This resolves a different type, so it reads a different binding from the first lookup.
        val secondDependency: TimestampProvider = provider.instance()
        return TimedLocationFetcher(firstDependency, secondDependency)
    }
}
