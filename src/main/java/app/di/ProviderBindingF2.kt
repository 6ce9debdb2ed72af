package app.di

import app.geo2.CacheClearer
import di.core.KClassFactory
import di.scope.ProviderScope
import kotlin.jvm.internal.Lambda

// Factory that produces CacheClearer by requiring TypeTokenN30 and TypeTokenO30
internal class ProviderBindingF2 : Lambda<Any>(1), Function1<ProviderScope, Any> {
    /**
     * Resolves two unqualified dependencies in turn; their order must match CacheClearer's
     * constructor, since the values are passed positionally.
     */
    override fun invoke(provider: ProviderScope): Any {
        val dep0 = provider.scope.get(KClassFactory.keyOf(TypeTokenN30()), qualifier = null)
        val dep1 = provider.scope.get(KClassFactory.keyOf(TypeTokenO30()), qualifier = null)
        return CacheClearer(dep0, dep1)
    }
}
