package app.di

import app.user.sections.UserStateProvider
import di.core.KClassFactory
import di.scope.ProviderScope
import kotlin.jvm.internal.Lambda

// Factory that produces UserStateProvider by requiring TypeTokenOr
internal class ProviderBindingG8 : Lambda<Any>(1), Function1<ProviderScope, Any> {
    /**
     * Resolves the one dependency keyed by TypeTokenOr, unqualified, and builds a new
     * UserStateProvider from it.
     */
    override fun invoke(provider: ProviderScope): Any {
        val dep0 = provider.scope.get(KClassFactory.keyOf(TypeTokenOr()), qualifier = null)
        return UserStateProvider(dep0)
    }
}
