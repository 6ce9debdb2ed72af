package app.di

import app.invite.CompletedOrdersProvider
import di.core.i0_2
import wc.j_2

class CompletedOrdersProviderFactory : (j_2<*>) -> Any {
    override fun invoke(provider: j_2<*>): Any {
        // This is the single dependency; the same null second argument is used as in every factory
        // here.
        val dependency = provider.a().b(i0_2.b(CompletedOrdersDependencyTypeToken()), (null as Any?))
        return CompletedOrdersProvider(dependency)
    }
}
