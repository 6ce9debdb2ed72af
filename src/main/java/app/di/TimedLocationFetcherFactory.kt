package app.di

import app.carclass2.TimedLocationFetcher
import di.core.i0_2
import wc.j_2

class TimedLocationFetcherFactory : (j_2<*>) -> Any {
    override fun invoke(provider: j_2<*>): Any {
        // The two lookups run in this order, and the arguments must stay in the order
        // TimedLocationFetcher's constructor expects.
        val firstDependency = provider.a().b(i0_2.b(TimedLocationFirstDependencyTypeToken()), (null as Any?))
        // This uses a separate token, so it can resolve a different binding from the first lookup.
        val secondDependency = provider.a().b(i0_2.b(TimedLocationSecondDependencyTypeToken()), (null as Any?))
        return TimedLocationFetcher(firstDependency, secondDependency)
    }
}
