package app.di

import app.settings.DebugMenuChecker
import di.core.KClassFactory
import di.scope.ProviderScope
import kotlin.jvm.internal.Lambda

// Factory that produces DebugMenuChecker by requiring TypeTokenDt
internal class ProviderBindingGc : Lambda<Any>(1), Function1<ProviderScope, Any> {
    /**
     * Resolves the one dependency keyed by TypeTokenDt, unqualified, and builds a new
     * DebugMenuChecker.
     */
    override fun invoke(provider: ProviderScope): Any {
        val dep0 = provider.scope.get(KClassFactory.keyOf(TypeTokenDt()), qualifier = null)
        return DebugMenuChecker(dep0)
    }
}
