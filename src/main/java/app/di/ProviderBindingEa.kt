package app.di

import di.core.KClassFactory
import di.scope.ProviderScope
import kotlin.jvm.internal.Lambda
import location.PutUserLocationUseCase

// Factory that produces PutUserLocationUseCase by requiring ProvidedTypeTokenKs
internal class ProviderBindingEa : Lambda<Any>(1), Function1<ProviderScope, Any> {
    /**
     * Looks up the single dependency by type key with no qualifier, then wraps it in a new
     * PutUserLocationUseCase.
     */
    override fun invoke(provider: ProviderScope): Any {
        val dep0 = provider.scope.get(KClassFactory.keyOf(ProvidedTypeTokenKs()), qualifier = null)
        return PutUserLocationUseCase(dep0)
    }
}
