package app.di

import app.ride2.RiderAccountDeleter
import di.core.KClassFactory
import di.scope.ProviderScope
import kotlin.jvm.internal.Lambda

// Factory that produces RiderAccountDeleter by requiring TypeTokenYu
internal class ProviderBindingFg : Lambda<Any>(1), Function1<ProviderScope, Any> {
    /**
     * Resolves the one dependency keyed by TypeTokenYu, unqualified, and builds a new
     * RiderAccountDeleter.
     */
    override fun invoke(provider: ProviderScope): Any {
        val dep0 = provider.scope.get(KClassFactory.keyOf(TypeTokenYu()), qualifier = null)
        return RiderAccountDeleter(dep0)
    }
}
