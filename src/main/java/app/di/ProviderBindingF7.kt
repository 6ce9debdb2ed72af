package app.di

import di.core.KClassFactory
import di.scope.ProviderScope
import kotlin.jvm.internal.Lambda
import usecase.ProductsUseCase

// Factory that produces ProductsUseCase by requiring TypeTokenU50
internal class ProviderBindingF7 : Lambda<Any>(1), Function1<ProviderScope, Any> {
    /**
     * Resolves the one dependency keyed by TypeTokenU50, unqualified, and builds a new
     * ProductsUseCase.
     */
    override fun invoke(provider: ProviderScope): Any {
        val dep0 = provider.scope.get(KClassFactory.keyOf(TypeTokenU50()), qualifier = null)
        return ProductsUseCase(dep0)
    }
}
