package app.di

import app.order.ObserveSelectedProductUseCase
import di.core.KClassFactory
import di.scope.ProviderScope
import kotlin.jvm.internal.Lambda

// Factory that produces ObserveSelectedProductUseCase by requiring TypeTokenRt
internal class ProviderBindingGd : Lambda<Any>(1), Function1<ProviderScope, Any> {
    /**
     * Resolves the one dependency keyed by TypeTokenRt, unqualified, and builds a new
     * ObserveSelectedProductUseCase from it.
     */
    override fun invoke(provider: ProviderScope): Any {
        val dep0 = provider.scope.get(KClassFactory.keyOf(TypeTokenRt()), qualifier = null)
        return ObserveSelectedProductUseCase(dep0)
    }
}
