package app.di

import app.usecases.order.LocalActiveOrderFetcher
import di.core.KClassFactory
import di.scope.ProviderScope
import kotlin.jvm.internal.Lambda

// Factory that produces LocalActiveOrderFetcher by requiring ResponseTypeRef
internal class ProviderBindingFh : Lambda<Any>(1), Function1<ProviderScope, Any> {
    /**
     * Resolves the one dependency keyed by ResponseTypeRef, unqualified, and builds a new
     * LocalActiveOrderFetcher.
     */
    override fun invoke(provider: ProviderScope): Any {
        val dep0 = provider.scope.get(KClassFactory.keyOf(ResponseTypeRef()), qualifier = null)
        return LocalActiveOrderFetcher(dep0)
    }
}
