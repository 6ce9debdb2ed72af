package app.di

import app.order.OrderHistoryRemover
import di.core.KClassFactory
import di.scope.ProviderScope
import kotlin.jvm.internal.Lambda

// Factory that produces OrderHistoryRemover by requiring TypeTokenS10 and TypeTokenT10
internal class ProviderBindingFq : Lambda<Any>(1), Function1<ProviderScope, Any> {
    /**
     * Resolves two unqualified dependencies in order; they are passed positionally, so this order
     * must match OrderHistoryRemover's constructor.
     */
    override fun invoke(provider: ProviderScope): Any {
        val dep0 = provider.scope.get(KClassFactory.keyOf(TypeTokenS10()), qualifier = null)
        val dep1 = provider.scope.get(KClassFactory.keyOf(TypeTokenT10()), qualifier = null)
        return OrderHistoryRemover(dep0, dep1)
    }
}
