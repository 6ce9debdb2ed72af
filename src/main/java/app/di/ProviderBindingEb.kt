package app.di

import di.core.KClassFactory
import di.scope.ProviderScope
import kotlin.jvm.internal.Lambda
import scheduling.TimeUpdater

/**
 * Resolves the sequence of two dependencies and passes them to TimeUpdater in this order, matching
 * its constructor parameter order.
 */
internal class ProviderBindingEb : Lambda<Any>(1), Function1<ProviderScope, Any> {
    override fun invoke(provider: ProviderScope): Any {
        val dep0 = provider.scope.get(KClassFactory.keyOf(TypeTokenSs()), qualifier = null)
        val dep1 = provider.scope.get(KClassFactory.keyOf(CalendarToken()), qualifier = null)
        return TimeUpdater(dep0, dep1)
    }
}
