package app.di

import app.drivers.blacklist.RemoveDriverFromBlacklist
import di.core.KClassFactory
import di.scope.ProviderScope
import kotlin.jvm.internal.Lambda

// Factory that produces RemoveDriverFromBlacklist by requiring TypeTokenF10
internal class ProviderBindingEp : Lambda<Any>(1), Function1<ProviderScope, Any> {
    /**
     * Resolves the single dependency keyed by TypeTokenF10, unqualified, and builds a new
     * RemoveDriverFromBlacklist from it each call.
     */
    override fun invoke(provider: ProviderScope): Any {
        val dep0 = provider.scope.get(KClassFactory.keyOf(TypeTokenF10()), qualifier = null)
        return RemoveDriverFromBlacklist(dep0)
    }
}
