package app.di

import di.core.KClassFactory
import di.scope.ProviderScope
import growth.analytics.TipsValueOptionsGroupProvider
import kotlin.jvm.internal.Lambda

// Factory that produces TipsValueOptionsGroupProvider by requiring TypeTokenTz and TypeTokenUz
internal class ProviderBindingFn : Lambda<Any>(1), Function1<ProviderScope, Any> {
    /**
     * Resolves two unqualified dependencies, passed positionally, so their order must match
     * TipsValueOptionsGroupProvider's constructor parameters.
     */
    override fun invoke(provider: ProviderScope): Any {
        val dep0 = provider.scope.get(KClassFactory.keyOf(TypeTokenTz()), qualifier = null)
        val dep1 = provider.scope.get(KClassFactory.keyOf(TypeTokenUz()), qualifier = null)
        return TipsValueOptionsGroupProvider(dep0, dep1)
    }
}
