package app.di

import app.user.sections.UserProvider
import di.core.KClassFactory
import di.scope.ProviderScope
import kotlin.jvm.internal.Lambda

// Factory that produces UserProvider by requiring PageTypeRef
internal class ProviderBindingF6 : Lambda<Any>(1), Function1<ProviderScope, Any> {
    /**
     * Resolves the one dependency keyed by PageTypeRef, unqualified, and builds a new
     * UserProvider.
     */
    override fun invoke(provider: ProviderScope): Any {
        val dep0 = provider.scope.get(KClassFactory.keyOf(PageTypeRef()), qualifier = null)
        return UserProvider(dep0)
    }
}
