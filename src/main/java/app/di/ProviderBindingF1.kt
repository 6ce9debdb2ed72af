package app.di

import app.settings.ChangeLocaleUseCase
import di.core.KClassFactory
import di.scope.ProviderScope
import kotlin.jvm.internal.Lambda

// Factory that produces ChangeLocaleUseCase by requiring TypeTokenA30
internal class ProviderBindingF1 : Lambda<Any>(1), Function1<ProviderScope, Any> {
    /**
     * Resolves the single dependency keyed by TypeTokenA30, unqualified, and builds a new
     * ChangeLocaleUseCase from it.
     */
    override fun invoke(provider: ProviderScope): Any {
        val dep0 = provider.scope.get(KClassFactory.keyOf(TypeTokenA30()), qualifier = null)
        return ChangeLocaleUseCase(dep0)
    }
}
